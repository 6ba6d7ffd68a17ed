package com.taldaro.components;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taldaro.components";
  public static final String BUILD_TYPE = "release";
}
