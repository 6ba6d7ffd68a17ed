package spindle.speech.container;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "spindle.speech.container";
  public static final String BUILD_TYPE = "release";
}
