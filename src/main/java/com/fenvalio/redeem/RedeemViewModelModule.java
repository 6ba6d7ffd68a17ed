/*
 * Registers RedeemViewModel with Hilt's view-model lookup in two parts. It binds the view model
 * into a string-keyed ViewModel map in the view-model component. It also adds the same class-name
 * string to a key set in the activity-retained component.
 */
package com.fenvalio.redeem;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = RedeemViewModel.class)
public final class RedeemViewModelModule {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class RedeemViewModelBinding {

        private RedeemViewModelBinding() {}

        @Binds
        @IntoMap
        @StringKey("com.fenvalio.redeem.RedeemViewModel")
        @HiltViewModelMap
        public abstract ViewModel bind(RedeemViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class RedeemViewModelKey {

        private RedeemViewModelKey() {}

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelClassName() {
            // Must match the @StringKey on bind above. Changing one without the other makes the
            // key set and the map disagree.
            return "com.fenvalio.redeem.RedeemViewModel";
        }
    }

    private RedeemViewModelModule() {}
}
