/*
 * Dagger factory producing ApiService. Each get() fetches a Retrofit from the provider and routes
 * it through the static proxy into NetworkModule.provideApiSync. The create method is an
 * alternative to the constructor for building the factory.
 */
package app.di.factories;

import com.fenvalio.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class ApiSyncFactory implements Factory<ApiService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiSyncFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiSyncFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiSyncFactory(module, retrofitProvider);
    }

    public static ApiService proxyProvideApiSync(
            NetworkModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if provideApiSync returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiSync(retrofit));
    }

    @Override
    public ApiService get() {
        return proxyProvideApiSync(module, retrofitProvider.get());
    }
}
