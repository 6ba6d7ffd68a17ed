/*
 * Exposes compile-time build constants for com.jallelin.activity: debug off, release build type.
 */
package com.jallelin.activity;

public final class LauraActivityBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.jallelin.activity";

  public static final String BUILD_TYPE = "release";
}
