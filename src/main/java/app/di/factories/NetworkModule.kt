/*
 * Hilt module that turns the one injected Retrofit into the app's service interfaces through
 * Retrofit.create, which builds a proxy for each interface. Most providers are singleton-scoped,
 * so all consumers share one proxy per service.
 */
package app.di.factories

import com.fenvalio.rest.ApiClient
import com.fenvalio.rest.ApiService
import com.fenvalio.rest.ApiStream
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.BookService
import com.fenvalio.rest.DeviceService
import com.fenvalio.rest.MedalService
import com.fenvalio.rest.PlaylistService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * The app's REST services, each created from the Retrofit it is handed.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Singleton @Provides
    fun provideApiGateway(retrofit: Retrofit): BookService = retrofit.create(BookService::class.java)

    @Singleton @Provides
    fun provideApiStream(retrofit: Retrofit): PlaylistService = retrofit.create(PlaylistService::class.java)

    /**
     * No scope here, so each injection of ApiService calls create again and gets a new proxy over
     * the same Retrofit.
     */
    @Provides
    fun provideApiSync(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Also unscoped: each ApiClient injection gets its own proxy.
     */
    @Provides
    fun provideApiClient(retrofit: Retrofit): ApiClient = retrofit.create(ApiClient::class.java)

    @Singleton @Provides
    fun provideApiSettings(retrofit: Retrofit): ApiStream = retrofit.create(ApiStream::class.java)

    @Singleton @Provides
    fun provideApiUpload(retrofit: Retrofit): MedalService = retrofit.create(MedalService::class.java)

    @Singleton @Provides
    fun provideDeviceService(retrofit: Retrofit): DeviceService = retrofit.create(DeviceService::class.java)
}
