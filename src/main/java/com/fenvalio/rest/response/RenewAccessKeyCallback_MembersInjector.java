/*
 * Fills the deviceService field of a RenewAccessKeyCallback with a DeviceService taken from a
 * provider. injectMembers is the instance path, and injectDeviceService is the static path that
 * performs the field write.
 */
package com.fenvalio.rest.response;

import com.fenvalio.rest.DeviceService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RenewAccessKeyCallback_MembersInjector<T> implements MembersInjector<RenewAccessKeyCallback<T>> {
    private final Provider<DeviceService> deviceServiceProvider;

    public RenewAccessKeyCallback_MembersInjector(Provider<DeviceService> deviceServiceProvider) {
        this.deviceServiceProvider = deviceServiceProvider;
    }

    public static <T> MembersInjector<RenewAccessKeyCallback<T>> create(Provider<DeviceService> deviceServiceProvider) {
        return new RenewAccessKeyCallback_MembersInjector<>(deviceServiceProvider);
    }

    @InjectedFieldSignature("com.fenvalio.rest.response.RenewAccessKeyCallback.deviceService")
    public static <T> void injectDeviceService(RenewAccessKeyCallback<T> instance, DeviceService deviceService) {
        // This is a direct field write, so the field must stay visible to this package. Any
        // earlier value is overwritten.
        instance.deviceService = deviceService;
    }

    @Override
    public void injectMembers(RenewAccessKeyCallback<T> instance) {
        // Each injection draws a new value from the provider, so two callbacks may or may not
        // share one DeviceService, depending on that provider.
        injectDeviceService(instance, deviceServiceProvider.get());
    }
}
