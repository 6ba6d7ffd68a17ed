/*
 * Supplies the RepeatSentenceViewModel key string to the graph through the key module's provider
 * method, with checkNotNullFromProvides rejecting a null result.
 */
package spindle.speech.container.ui.repeat_sentence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RepeatSentenceViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static RepeatSentenceViewModelKeyFactory create() {
    // Stateless factory, so one shared instance is returned, created when the holder class first
    // loads.
    return RepeatSentenceViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(RepeatSentenceViewModelHiltModule.RepeatSentenceViewModelKeyModule.provideViewModelKey());
  }

  private static final class RepeatSentenceViewModelKeyFactoryHolder {
    private static final RepeatSentenceViewModelKeyFactory INSTANCE = new RepeatSentenceViewModelKeyFactory();
  }
}
