/*
 * Holds NetworkModule and a Retrofit provider. get() resolves the Retrofit, then defers to the
 * static proxy, which component code may also call directly with values it already has. The create
 * method matches the constructor.
 */
package app.di.factories;

import com.fenvalio.rest.MedalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Produces a MedalService through provideApiUpload, built from the supplied Retrofit.
 */
@dagger.internal.DaggerGenerated
public final class ApiUploadFactory implements Factory<MedalService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiUploadFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiUploadFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiUploadFactory(module, retrofitProvider);
    }

    public static MedalService proxyProvideApiUpload(
            NetworkModule instance, Retrofit retrofit) {
        // A null from provideApiUpload is rejected with NullPointerException, not injected.
        return Preconditions.checkNotNullFromProvides(instance.provideApiUpload(retrofit));
    }

    @Override
    public MedalService get() {
        // The provider is queried on every call, and the module method runs again each time.
        return proxyProvideApiUpload(module, retrofitProvider.get());
    }
}
