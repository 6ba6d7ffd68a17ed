/*
 * Builds LeaveUserViewModel for Dagger. get() resolves a Context from its provider and passes it
 * to newInstance(), which calls the constructor.
 */
package com.fenvalio.auth.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LeaveUserViewModelFactory implements Factory<LeaveUserViewModel> {
  private final Provider<Context> contextProvider;

  public LeaveUserViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LeaveUserViewModel get() {
    // The Context passed in is whatever the binding behind contextProvider supplies. Each call
    // builds a new ViewModel.
    return newInstance(contextProvider.get());
  }

  public static LeaveUserViewModelFactory create(Provider<Context> contextProvider) {
    return new LeaveUserViewModelFactory(contextProvider);
  }

  public static LeaveUserViewModel newInstance(Context context) {
    return new LeaveUserViewModel(context);
  }
}
