/*
 * Dagger factory that builds DeviceService by passing a Retrofit from its provider to
 * NetworkModule.provideDeviceService. A DeviceServiceFactory can serve as the DeviceService
 * provider for DeviceDataSourceFactory, which links Retrofit to the device data layer.
 */
package app.di.factories;

import com.fenvalio.rest.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class DeviceServiceFactory implements Factory<DeviceService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DeviceServiceFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DeviceServiceFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new DeviceServiceFactory(module, retrofitProvider);
    }

    public static DeviceService proxyProvideDeviceService(
            NetworkModule instance, Retrofit retrofit) {
        // A null from provideDeviceService is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceService(retrofit));
    }

    @Override
    public DeviceService get() {
        return proxyProvideDeviceService(module, retrofitProvider.get());
    }
}
