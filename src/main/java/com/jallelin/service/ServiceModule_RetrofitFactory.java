/*
 * Produces a Retrofit from ActivityApiModule using a Context, an OkHttpClient and a Gson, each
 * taken from its own provider. get() resolves them left to right, then the static provideRetrofit
 * forwards them to the module and rejects a null result with NullPointerException.
 */
package com.jallelin.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

import com.google.gson.Gson;

@DaggerGenerated
public final class ServiceModule_RetrofitFactory implements Factory<Retrofit> {
  private final ActivityApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * The client comes from the provider given at construction, so this Retrofit uses whichever
   * OkHttpClient binding the factory was created with.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ServiceModule_RetrofitFactory(ActivityApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // No Retrofit is kept; each get() builds from fresh provider values.
    return provideRetrofit(module, contextProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static ServiceModule_RetrofitFactory create(ActivityApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ServiceModule_RetrofitFactory(module, contextProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(ActivityApiModule instance, Context context,
      OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context, client, gson));
  }
}
