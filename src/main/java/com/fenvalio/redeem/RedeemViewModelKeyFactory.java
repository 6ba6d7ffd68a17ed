/*
 * Supplies the view-model key string from RedeemViewModelModule.RedeemViewModelKey and fails fast
 * if that @Provides method returns null. The factory has no state, so one lazily created instance
 * is shared by every create call.
 */
package com.fenvalio.redeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RedeemViewModelKeyFactory implements Factory<String> {

    private static final class SingletonHolder {
        private static final RedeemViewModelKeyFactory INSTANCE = new RedeemViewModelKeyFactory();
    }

    public static RedeemViewModelKeyFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(RedeemViewModelModule.RedeemViewModelKey.provideViewModelClassName());
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }
}
