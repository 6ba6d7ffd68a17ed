/*
 * Dagger factory that supplies ApiStream by calling NetworkModule.provideApiSettings with a
 * Retrofit drawn from the injected provider. The create method and the constructor build the same
 * thing, and the proxy method makes the same module call without a factory instance.
 */
package app.di.factories;

import com.fenvalio.rest.ApiStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class ApiSettingsFactory implements Factory<ApiStream> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiSettingsFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiSettingsFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiSettingsFactory(module, retrofitProvider);
    }

    public static ApiStream proxyProvideApiSettings(
            NetworkModule instance, Retrofit retrofit) {
        // A null result from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideApiSettings(retrofit));
    }

    @Override
    public ApiStream get() {
        // Retrofit is resolved at each call, so every get() repeats the module call.
        return proxyProvideApiSettings(module, retrofitProvider.get());
    }
}
