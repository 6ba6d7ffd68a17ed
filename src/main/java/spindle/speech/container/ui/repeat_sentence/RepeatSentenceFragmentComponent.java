/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * RepeatSentenceFragment has its fields injected; Hilt_RepeatSentenceFragment.inject calls its
 * inject method once per instance.
 */
package spindle.speech.container.ui.repeat_sentence;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RepeatSentenceFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RepeatSentenceFragmentComponent {
  void inject(RepeatSentenceFragment repeatSentenceFragment);
}
