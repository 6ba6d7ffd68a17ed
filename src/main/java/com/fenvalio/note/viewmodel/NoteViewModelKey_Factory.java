/*
 * Dagger factory for the key string that NoteViewModelKeyModule adds to Hilt's set of view model
 * keys.
 */
package com.fenvalio.note.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoteViewModelKey_Factory implements Factory<String> {
    @Override
    public String get() {
        return provideKey();
    }

    /**
     * The factory holds no state, so a single instance is shared. The holder class creates it on
     * first use.
     */
    public static NoteViewModelKey_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // Passes on the module's key and throws a NullPointerException if that key is null.
        return Preconditions.checkNotNullFromProvides(NoteViewModelModule.NoteViewModelKeyModule.provideKey());
    }

    private static final class InstanceHolder {
        private static final NoteViewModelKey_Factory INSTANCE = new NoteViewModelKey_Factory();
    }
}
