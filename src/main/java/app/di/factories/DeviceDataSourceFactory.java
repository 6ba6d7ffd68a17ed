/*
 * Dagger factory that turns a DeviceService into a DeviceDataSource through
 * DeviceModule.provideDeviceDataSource. The DeviceService comes from a provider, which a
 * DeviceServiceFactory can fill since it is a Factory of that type, so Retrofit, service and data
 * source form a chain resolved one step per get().
 */
package app.di.factories;

import com.fenvalio.data.device.DeviceDataSource;
import com.fenvalio.rest.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class DeviceDataSourceFactory implements Factory<DeviceDataSource> {
    private final DeviceModule module;

    private final Provider<DeviceService> deviceServiceProvider;

    public DeviceDataSourceFactory(
            DeviceModule module, Provider<DeviceService> deviceServiceProvider) {
        this.module = module;
        this.deviceServiceProvider = deviceServiceProvider;
    }

    public static DeviceDataSourceFactory create(
            DeviceModule module, Provider<DeviceService> deviceServiceProvider) {
        return new DeviceDataSourceFactory(module, deviceServiceProvider);
    }

    public static DeviceDataSource proxyProvideDeviceDataSource(
            DeviceModule instance, DeviceService deviceService) {
        // A null data source from the module raises NullPointerException instead of being handed
        // out.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceDataSource(deviceService));
    }

    @Override
    public DeviceDataSource get() {
        // The DeviceService is fetched anew on each get(), then passed to the module.
        return proxyProvideDeviceDataSource(module, deviceServiceProvider.get());
    }
}
