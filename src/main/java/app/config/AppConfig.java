/*
 * Compile-time build constants: debug off, release build type, fixed package name.
 */
package app.config;

public final class AppConfig {

    // Build configuration values.
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.common";
    public static final String BUILD_TYPE = "release";
}
