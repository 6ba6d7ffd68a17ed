/*
 * Produces the Gson declared by ActivityApiModule, calling its provideGson on each get() with no
 * other inputs.
 */
package com.jallelin.service;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ServiceModule_GsonFactory implements Factory<Gson> {
  /**
   * Set once by the constructor and used by every get().
   */
  private final ActivityApiModule module;

  public ServiceModule_GsonFactory(ActivityApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ServiceModule_GsonFactory create(ActivityApiModule module) {
    return new ServiceModule_GsonFactory(module);
  }

  public static Gson provideGson(ActivityApiModule instance) {
    // Throws NullPointerException if provideGson returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
