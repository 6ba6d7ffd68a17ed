/*
 * Builds DeviceManagementViewModel instances for Dagger from three providers: the application, the
 * device repository and the saved-state handle. get() pulls one value from each provider, in that
 * order, and hands them to newInstance(), which calls the constructor. create() is the static
 * entry point that wires the providers into a new factory.
 */
package com.fenvalio.auth.devices.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.domain.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceManagementViewModelFactory implements Factory<DeviceManagementViewModel> {
  /**
   * The providers are stored unresolved, so nothing is fetched until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DeviceManagementViewModelFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DeviceManagementViewModel get() {
    // Each call builds a new ViewModel because no instance is cached here. The argument order must
    // match the constructor: application, repository, saved state.
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DeviceManagementViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DeviceManagementViewModelFactory(applicationProvider, deviceRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so the ViewModel can be constructed from the three values directly without a factory
   * instance.
   */
  public static DeviceManagementViewModel newInstance(Application application,
      DeviceRepository deviceRepository, SavedStateHandle savedState) {
    return new DeviceManagementViewModel(application, deviceRepository, savedState);
  }
}
