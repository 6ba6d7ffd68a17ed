/*
 * Dagger factory for PlaylistService. get() resolves a Retrofit through retrofitProvider and
 * passes it to NetworkModule.provideApiStream via the static proxy, which component code may also
 * call directly when it already holds the module and a Retrofit.
 */
package app.di.factories;

import com.fenvalio.rest.PlaylistService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class ApiStreamFactory implements Factory<PlaylistService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiStreamFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiStreamFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiStreamFactory(module, retrofitProvider);
    }

    public static PlaylistService proxyProvideApiStream(
            NetworkModule instance, Retrofit retrofit) {
        // A null from provideApiStream becomes a NullPointerException here, so injection never
        // receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiStream(retrofit));
    }

    @Override
    public PlaylistService get() {
        return proxyProvideApiStream(module, retrofitProvider.get());
    }
}
