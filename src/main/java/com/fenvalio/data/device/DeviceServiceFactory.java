package com.fenvalio.data.device;

import com.fenvalio.rest.DeviceService;

import dagger.internal.e_2;
import dagger.internal.h_2;

@e_2
public final class DeviceServiceFactory implements h_2<DeviceRepository> {
	private final u7.c_2<DeviceService> provider;

	public DeviceServiceFactory(u7.c_2<DeviceService> provider) {
		this.provider = provider;
	}

	@Override
	public DeviceRepository get() {
		return newInstance(provider.get());
	}

	public static DeviceServiceFactory create(u7.c_2<DeviceService> provider) {
		return new DeviceServiceFactory(provider);
	}

	public static DeviceRepository newInstance(DeviceService codegenParam0) {
		return new DeviceRepository(codegenParam0);
	}

}
