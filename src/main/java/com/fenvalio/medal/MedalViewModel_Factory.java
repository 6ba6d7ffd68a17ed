/*
 * Dagger factory that builds a MedalViewModel from a Context and a MedalRepository. Hilt reaches
 * it through the ViewModel map entry in MedalViewModelModule.
 */
package com.fenvalio.medal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MedalViewModel_Factory implements Factory<MedalViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<MedalRepository> repositoryProvider;

    public MedalViewModel_Factory(Provider<Context> contextProvider,
            Provider<MedalRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MedalViewModel get() {
        // Gets the context first and the repository second, matching the constructor order, and
        // builds a new view model on every call.
        return newInstance(contextProvider.get(), repositoryProvider.get());
    }

    public static MedalViewModel_Factory create(Provider<Context> contextProvider,
            Provider<MedalRepository> repositoryProvider) {
        return new MedalViewModel_Factory(contextProvider, repositoryProvider);
    }

    /**
     * Builds the view model straight from both dependencies, without going through providers.
     */
    public static MedalViewModel newInstance(Context context, MedalRepository repository) {
        return new MedalViewModel(context, repository);
    }
}
