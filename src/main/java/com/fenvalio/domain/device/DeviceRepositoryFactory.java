/*
 * Supplies DeviceRepository instances from a DeviceDataSource provider. get asks the provider for
 * a data source on each call and passes it to newInstance, so every call builds a new repository.
 * create wraps an existing provider in a factory, and newInstance builds a repository directly
 * from a ready data source.
 */
package com.fenvalio.domain.device;

import com.fenvalio.data.device.DeviceDataSource;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final Provider<DeviceDataSource> deviceRemoteDataSourceProvider;

  public DeviceRepositoryFactory(Provider<DeviceDataSource> deviceRemoteDataSourceProvider) {
    this.deviceRemoteDataSourceProvider = deviceRemoteDataSourceProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(deviceRemoteDataSourceProvider.get());
  }

  public static DeviceRepositoryFactory create(
      Provider<DeviceDataSource> deviceRemoteDataSourceProvider) {
    return new DeviceRepositoryFactory(deviceRemoteDataSourceProvider);
  }

  public static DeviceRepository newInstance(DeviceDataSource deviceRemoteDataSource) {
    return new DeviceRepository(deviceRemoteDataSource);
  }
}
