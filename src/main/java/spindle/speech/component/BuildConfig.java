package spindle.speech.component;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "spindle.speech.component";
  public static final String BUILD_TYPE = "release";
}
