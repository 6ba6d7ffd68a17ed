/*
 * Dagger factory for the AudioViewModel key string. create returns one shared instance from a
 * lazily loaded holder class, and every get calls the key module's provide again.
 */
package spindle.speech.container.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class AudioViewModelKeyProvider implements Factory<String> {
  public static AudioViewModelKeyProvider create() {
    return AudioViewModelKeyProvider.InstanceHolder.INSTANCE;
  }

  public static String keyString() {
    // checkNotNullFromProvides throws if provide returns null; here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(AudioViewModelHiltModule.AudioViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return keyString();
  }

  private static final class InstanceHolder {
    private static final AudioViewModelKeyProvider INSTANCE = new AudioViewModelKeyProvider();
  }
}
