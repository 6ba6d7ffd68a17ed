/*
 * Exposes compile-time build constants for com.jallelin: application id, debug flag and build
 * type.
 */
package com.jallelin;

public final class LauraBuildConfig {
  public static final boolean DEBUG = true;

  public static final String APPLICATION_ID = "com.jallelin";

  public static final String BUILD_TYPE = "release";
}
