/*
 * Hilt entry point installed in ActivityComponent, through which SpindleSpeechActivity receives
 * its injected fields.
 */
package spindle.speech.container.ui;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = SpindleSpeechActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpindleSpeechActivityComponent {
  /**
   * Fills the activity's injected members; the activity's base class guards its call with a flag
   * so injection runs once.
   */
  void inject(SpindleSpeechActivity activity);
}
