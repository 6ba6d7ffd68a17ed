/*
 * Hilt module that wraps the singleton DeviceDataSource in one app-wide DeviceRepository; Hilt
 * calls the provider once and hands that same repository to every consumer.
 */
package app.di.factories

import com.fenvalio.data.device.DeviceDataSource
import com.fenvalio.domain.device.DeviceRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DomainModule {

    @Singleton @Provides
    fun provideDeviceRepository(deviceRemoteDataSource: DeviceDataSource): DeviceRepository =
        DeviceRepository(deviceRemoteDataSource)
}
