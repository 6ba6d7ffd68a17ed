/*
 * Creates RedeemViewModel instances. get asks the stored ProductRepository provider for a
 * repository and passes it to newInstance, which calls the view model's constructor.
 */
package com.fenvalio.redeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RedeemViewModelFactory implements Factory<RedeemViewModel> {
    private final Provider<ProductRepository> useCaseProvider;

    public RedeemViewModelFactory(Provider<ProductRepository> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static RedeemViewModelFactory create(Provider<ProductRepository> useCaseProvider) {
        return new RedeemViewModelFactory(useCaseProvider);
    }

    public static RedeemViewModel newInstance(ProductRepository useCase) {
        return new RedeemViewModel(useCase);
    }

    @Override
    public RedeemViewModel get() {
        // Each call makes a new provider lookup and yields a new view model.
        return newInstance(useCaseProvider.get());
    }
}
