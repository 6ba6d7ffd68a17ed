package com.taldaro.coursebook;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.taldaro.coursebook";
    public static final String BUILD_TYPE = "release";
}
