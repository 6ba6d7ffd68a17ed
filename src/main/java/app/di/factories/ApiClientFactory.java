/*
 * Dagger factory that yields an ApiClient by passing a Retrofit from its provider to
 * NetworkModule.provideApiClient. The static create and proxy methods let component code build the
 * factory or call the module method directly.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class ApiClientFactory implements Factory<com.fenvalio.rest.ApiClient> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiClientFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiClientFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiClientFactory(module, retrofitProvider);
    }

    public static com.fenvalio.rest.ApiClient proxyProvideApiClient(
            NetworkModule instance, Retrofit retrofit) {
        // A null from provideApiClient raises NullPointerException, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiClient(retrofit));
    }

    @Override
    public com.fenvalio.rest.ApiClient get() {
        // Nothing is cached here, so each get() asks the provider for a Retrofit and calls the
        // module again.
        return proxyProvideApiClient(module, retrofitProvider.get());
    }
}
