/*
 * Supplies the view model key string to the graph by calling the key module's provider method,
 * with checkNotNullFromProvides rejecting a null result.
 */
package spindle.speech.container.ui.answer_question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AnswerQuestionResultViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AnswerQuestionResultViewModelKeyFactory create() {
    // The factory holds no state, so one shared instance is returned, created when the holder
    // class is first loaded.
    return AnswerQuestionResultViewModelKeyFactoryHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(AnswerQuestionResultViewModelHiltModule.AnswerQuestionResultViewModelKeyModule.provideViewModelKey());
  }

  private static final class AnswerQuestionResultViewModelKeyFactoryHolder {
    private static final AnswerQuestionResultViewModelKeyFactory INSTANCE = new AnswerQuestionResultViewModelKeyFactory();
  }
}
