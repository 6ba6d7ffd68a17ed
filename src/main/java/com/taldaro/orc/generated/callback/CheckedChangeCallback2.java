package com.taldaro.orc.generated.callback;

import android.widget.CompoundButton;

/**
 * Compound-button listener of a binding: forwards each change to the binding with the source id
 * given at construction.
 */
public final class CheckedChangeCallback2 implements CompoundButton.OnCheckedChangeListener {
  public interface Listener {
    void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
  }

  final Listener listener;

  final int sourceId;

  public CheckedChangeCallback2(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
    listener.onCheckedChanged(sourceId, callbackArg_0, callbackArg_1);
  }
}
