/*
 * Dagger factory for the QuestionViewModel key string. create returns one shared instance from a
 * lazily loaded holder class, and every get calls the key module's provide again.
 */
package spindle.speech.container.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class QuestionViewModelKeyProvider implements Factory<String> {
  public static QuestionViewModelKeyProvider create() {
    return QuestionViewModelKeyProvider.InstanceHolder.INSTANCE;
  }

  public static String keyString() {
    // checkNotNullFromProvides throws if provide yields null; it returns a constant here.
    return Preconditions.checkNotNullFromProvides(QuestionViewModelHiltModule.QuestionViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return keyString();
  }

  private static final class InstanceHolder {
    private static final QuestionViewModelKeyProvider INSTANCE = new QuestionViewModelKeyProvider();
  }
}
