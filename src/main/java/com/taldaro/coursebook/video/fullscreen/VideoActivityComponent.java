package com.taldaro.coursebook.video.fullscreen;

import components.ActivityComponent;
import origin.OriginatingClass;
import app.support.InstallMarker;

@OriginatingClass(
    topLevelClass = VideoActivity.class
)
@dagger.hilt.e_2(ActivityComponent.class)
@InstallMarker
public interface VideoActivityComponent {
  void injectVideoActivity(VideoActivity videoActivity);
}
