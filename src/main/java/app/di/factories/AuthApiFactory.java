/*
 * Dagger factory for AuthService. get() pulls a Retrofit from retrofitProvider and passes it
 * through the static proxy to NetworkModule.provideAuthApi. The proxy can also be called directly
 * with a module and a Retrofit already in hand.
 */
package app.di.factories;

import com.fenvalio.rest.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class AuthApiFactory implements Factory<AuthService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AuthApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthApiFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new AuthApiFactory(module, retrofitProvider);
    }

    public static AuthService proxyProvideAuthApi(
            NetworkModule instance, Retrofit retrofit) {
        // A null returned by provideAuthApi fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
    }

    @Override
    public AuthService get() {
        return proxyProvideAuthApi(module, retrofitProvider.get());
    }
}
