/*
 * Dagger factory for the SpeakResultViewModel key string. create returns one shared instance from
 * a lazily loaded holder class, and every get calls the key module's provide again.
 */
package spindle.speech.container.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class SpeakResultViewModelKeyProvider implements Factory<String> {
  public static SpeakResultViewModelKeyProvider create() {
    return SpeakResultViewModelKeyProvider.InstanceHolder.INSTANCE;
  }

  public static String keyString() {
    // checkNotNullFromProvides throws if provide yields null; here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(SpeakResultViewModelHiltModule.SpeakResultViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return keyString();
  }

  private static final class InstanceHolder {
    private static final SpeakResultViewModelKeyProvider INSTANCE = new SpeakResultViewModelKeyProvider();
  }
}
