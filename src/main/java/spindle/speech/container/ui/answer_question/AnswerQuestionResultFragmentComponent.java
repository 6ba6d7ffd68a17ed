/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * AnswerQuestionResultFragment has its fields injected; Hilt_AnswerQuestionResultFragment.inject
 * calls its inject method once per instance.
 */
package spindle.speech.container.ui.answer_question;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnswerQuestionResultFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AnswerQuestionResultFragmentComponent {
  void inject(AnswerQuestionResultFragment answerQuestionResultFragment);
}
