package app.config2;

final public class BuildConfig {
	public static final boolean DEBUG = false;

	public static final String LIBRARY_PACKAGE_NAME = "com.taldaro.viewer.core";

	public static final String BUILD_TYPE = "release";
}
