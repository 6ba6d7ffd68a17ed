/*
 * Supplies the AudioViewModel key string from ViewModelKeyModule. The string passes through
 * Dagger's non-null check, which throws NullPointerException if the provides method returns null.
 */
package com.taldaro.coursebook.audio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
    public static ViewModelKeyFactory create() {
        return ViewModelKeyFactory.SingletonHolder.INSTANCE;
    }

    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(AudioViewModelHiltModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }

    /**
     * Creates the one shared instance only when create first runs, and Java class initialization
     * makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();
    }
}
