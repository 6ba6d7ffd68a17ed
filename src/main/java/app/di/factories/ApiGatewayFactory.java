/*
 * Dagger factory for BookService. get() takes a Retrofit from retrofitProvider and hands it to
 * NetworkModule.provideApiGateway. Component code can skip the factory instance and call the
 * static proxy method with a module and a Retrofit it already holds.
 */
package app.di.factories;

import com.fenvalio.rest.BookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class ApiGatewayFactory implements Factory<BookService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiGatewayFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiGatewayFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiGatewayFactory(module, retrofitProvider);
    }

    public static BookService proxyProvideApiGateway(
            NetworkModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if provideApiGateway returns null,
        // so injection never sees null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiGateway(retrofit));
    }

    @Override
    public BookService get() {
        return proxyProvideApiGateway(module, retrofitProvider.get());
    }
}
