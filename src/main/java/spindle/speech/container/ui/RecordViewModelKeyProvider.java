/*
 * Dagger factory for the RecordViewModel key string. create returns one shared instance from a
 * lazily loaded holder class, and every get calls the key module's provide again.
 */
package spindle.speech.container.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class RecordViewModelKeyProvider implements Factory<String> {
  public static RecordViewModelKeyProvider create() {
    return RecordViewModelKeyProvider.InstanceHolder.INSTANCE;
  }

  public static String keyString() {
    // checkNotNullFromProvides throws if provide returns null; here provide returns a constant.
    return Preconditions.checkNotNullFromProvides(RecordViewModelHiltModule.RecordViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return keyString();
  }

  private static final class InstanceHolder {
    private static final RecordViewModelKeyProvider INSTANCE = new RecordViewModelKeyProvider();
  }
}
