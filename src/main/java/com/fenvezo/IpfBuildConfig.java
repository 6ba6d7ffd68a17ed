/*
 * Exposes compile-time build constants for com.fenvezo: debug off, release build type.
 */
package com.fenvezo;

public final class IpfBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.fenvezo";

  public static final String BUILD_TYPE = "release";
}
