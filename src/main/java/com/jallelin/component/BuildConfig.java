package com.jallelin.component;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.jallelin.component";

  public static final String BUILD_TYPE = "release";
}
