/*
 * Supplies the AnswerQuestionViewModel key string to the graph through the key module's provider
 * method, with checkNotNullFromProvides rejecting a null result.
 */
package spindle.speech.container.ui.answer_question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AnswerQuestionViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AnswerQuestionViewModelKeyFactory create() {
    // Stateless factory, so one shared instance is returned, created when the holder class first
    // loads.
    return AnswerQuestionViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(AnswerQuestionViewModelHiltModule.AnswerQuestionViewModelKeyModule.provideViewModelKey());
  }

  private static final class AnswerQuestionViewModelKeyFactoryHolder {
    private static final AnswerQuestionViewModelKeyFactory INSTANCE = new AnswerQuestionViewModelKeyFactory();
  }
}
