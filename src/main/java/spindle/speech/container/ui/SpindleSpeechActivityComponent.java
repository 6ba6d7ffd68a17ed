package spindle.speech.container.ui;

import app.hilt.HiltEntryPointA;
import app.support.InstallMarker;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = SpindleSpeechActivity.class
)
@InstallMarker
@InstallIn(HiltEntryPointA.class)
public interface SpindleSpeechActivityComponent {
  /**
   * Hilt_SpindleSpeechActivity.inject calls this once to fill the activity's injected members.
   */
  void inject(SpindleSpeechActivity activity);
}
