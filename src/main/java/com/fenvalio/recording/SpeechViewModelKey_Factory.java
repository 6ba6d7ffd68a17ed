/*
 * Dagger factory for the key string that SpeechViewModelKeyModule adds to Hilt's set of view model
 * keys.
 */
package com.fenvalio.recording;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SpeechViewModelKey_Factory implements Factory<String> {
    @Override
    public String get() {
        return provideKey();
    }

    /**
     * The factory holds no state, so one shared instance is returned. The holder class creates it
     * on first use.
     */
    public static SpeechViewModelKey_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // Passes on the module's key and throws a NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SpeechViewModelModule.SpeechViewModelKeyModule.provideKey());
    }

    private static final class InstanceHolder {
        private static final SpeechViewModelKey_Factory INSTANCE = new SpeechViewModelKey_Factory();
    }
}
