/*
 * Produces the Gson declared by SecurityModule by calling its provideGson on each get(); it needs
 * no other dependencies.
 */
package com.jallelin.security;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SecurityModule_GsonFactory implements Factory<Gson> {
  /**
   * Module instance whose provideGson is called; set once in the constructor.
   */
  private final SecurityModule module;

  public SecurityModule_GsonFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static SecurityModule_GsonFactory create(SecurityModule module) {
    return new SecurityModule_GsonFactory(module);
  }

  public static Gson provideGson(SecurityModule instance) {
    // Throws NullPointerException if provideGson returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
