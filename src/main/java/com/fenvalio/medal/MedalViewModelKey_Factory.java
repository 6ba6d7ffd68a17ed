/*
 * Dagger factory for the key string that MedalViewModelKeyModule adds to Hilt's set of view model
 * keys.
 */
package com.fenvalio.medal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class MedalViewModelKey_Factory implements Factory<String> {
    @Override
    public String get() {
        return provideKey();
    }

    /**
     * The factory holds no state, so one instance is shared. The holder class creates that
     * instance on first use.
     */
    public static MedalViewModelKey_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // Throws a NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(MedalViewModelModule.MedalViewModelKeyModule.provideKey());
    }

    private static final class InstanceHolder {
        private static final MedalViewModelKey_Factory INSTANCE = new MedalViewModelKey_Factory();
    }
}
