/*
 * Produces the Gson declared by ChatRecordApiModule by calling its provideGson on each get(); no
 * other dependencies are needed.
 */
package com.jallelin.service;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AltServiceModule_GsonFactory implements Factory<Gson> {
  /**
   * Set once by the constructor.
   */
  private final ChatRecordApiModule module;

  public AltServiceModule_GsonFactory(ChatRecordApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AltServiceModule_GsonFactory create(ChatRecordApiModule module) {
    return new AltServiceModule_GsonFactory(module);
  }

  public static Gson provideGson(ChatRecordApiModule instance) {
    // A null from provideGson throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
