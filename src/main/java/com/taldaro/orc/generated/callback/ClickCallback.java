package com.taldaro.orc.generated.callback;

import android.view.View;

/**
 * Click listener of a binding: forwards each click to the binding with the source id given at
 * construction, so one binding method can tell its views apart.
 */
public final class ClickCallback implements View.OnClickListener {
  public interface ClickCallbackListener {
    void onClick(int sourceId, View callbackArg_0);
  }

  final ClickCallbackListener listener;

  final int sourceId;

  public ClickCallback(ClickCallbackListener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    listener.onClick(sourceId, callbackArg_0);
  }
}
