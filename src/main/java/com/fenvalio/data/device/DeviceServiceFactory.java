/*
 * Builds a new DeviceDataSource around the DeviceService taken from the provider on each get call;
 * newInstance does the same for a service the caller already holds.
 */
package com.fenvalio.data.device;

import com.fenvalio.rest.DeviceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DeviceServiceFactory implements Factory<DeviceDataSource> {
	private final javax.inject.Provider<DeviceService> provider;

	public DeviceServiceFactory(javax.inject.Provider<DeviceService> provider) {
		this.provider = provider;
	}

	@Override
	public DeviceDataSource get() {
		return newInstance(provider.get());
	}

	public static DeviceServiceFactory create(javax.inject.Provider<DeviceService> provider) {
		return new DeviceServiceFactory(provider);
	}

	public static DeviceDataSource newInstance(DeviceService deviceService) {
		return new DeviceDataSource(deviceService);
	}

}
