package com.fenvalio.viewer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvalio.viewer";
  public static final String BUILD_TYPE = "release";
}
