/*
 * Builds MediaControlViewModel objects for injection: get() asks the Context and
 * AudioBookMediaController providers for values and passes them to newInstance, which runs the
 * constructor.
 */
package com.fenvalio.audiobook.track;

import android.content.Context;

import com.fenvalio.audiobook.player.handler.AudioBookMediaController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MediaControlViewModelFactory implements Factory<MediaControlViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioBookMediaController> handlerProvider;

  public MediaControlViewModelFactory(Provider<Context> contextProvider,
      Provider<AudioBookMediaController> handlerProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MediaControlViewModel get() {
    // Each call asks both providers again and returns a fresh view model, because this factory
    // caches nothing.
    return newInstance(contextProvider.get(), handlerProvider.get());
  }

  public static MediaControlViewModelFactory create(Provider<Context> contextProvider,
      Provider<AudioBookMediaController> handlerProvider) {
    return new MediaControlViewModelFactory(contextProvider, handlerProvider);
  }

  public static MediaControlViewModel newInstance(Context context,
      AudioBookMediaController handler) {
    // The arguments go in the constructor's order, context first and then the media controller.
    return new MediaControlViewModel(context, handler);
  }
}
