/*
 * Hilt module in the singleton component that builds one DeviceDataSource over the injected
 * DeviceService, so every injection point shares that same instance.
 */
package app.di.factories

import com.fenvalio.data.device.DeviceDataSource
import com.fenvalio.rest.DeviceService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DeviceModule {

    @Singleton @Provides
    fun provideDeviceDataSource(deviceService: DeviceService): DeviceDataSource = DeviceDataSource(deviceService)
}
