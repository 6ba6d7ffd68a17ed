/*
 * Last link of the device chain. On every get() a DeviceDataSource is fetched from the provider,
 * which DeviceDataSourceFactory can supply, and passed through the static proxy into the module's
 * provideDeviceRepository. The proxy can also be called directly with a module and data source
 * already at hand.
 */
package app.di.factories;

import com.fenvalio.data.device.DeviceDataSource;
import com.fenvalio.domain.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds DeviceRepository through DomainModule from a DeviceDataSource.
 */
@dagger.internal.DaggerGenerated
public final class DeviceRepositoryFactory
        implements Factory<DeviceRepository> {
    private final DomainModule module;

    private final Provider<DeviceDataSource> deviceDataSourceProvider;

    public DeviceRepositoryFactory(
            DomainModule module, Provider<DeviceDataSource> deviceRemoteDataSourceProvider) {
        this.module = module;
        // The constructor's deviceRemoteDataSourceProvider is the same provider that get() later
        // reads through this field.
        this.deviceDataSourceProvider = deviceRemoteDataSourceProvider;
    }

    public static DeviceRepositoryFactory create(
            DomainModule module,
            Provider<DeviceDataSource> deviceRemoteDataSourceProvider) {
        return new DeviceRepositoryFactory(module, deviceRemoteDataSourceProvider);
    }

    public static DeviceRepository proxyProvideDeviceRepository(
            DomainModule instance, DeviceDataSource deviceRemoteDataSource) {
        // A null repository from the module throws NullPointerException, so consumers never
        // receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(deviceRemoteDataSource));
    }

    @Override
    public DeviceRepository get() {
        return proxyProvideDeviceRepository(module, deviceDataSourceProvider.get());
    }
}
