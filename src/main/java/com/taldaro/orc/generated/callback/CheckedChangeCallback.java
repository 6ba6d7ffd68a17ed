package com.taldaro.orc.generated.callback;

import android.widget.RadioGroup;

/**
 * Radio-group listener of a binding: forwards each change to the binding with the source id given
 * at construction.
 */
public final class CheckedChangeCallback implements RadioGroup.OnCheckedChangeListener {
  public interface Listener {
    void onCheckedChanged(int sourceId, RadioGroup callbackArg_0, int callbackArg_1);
  }

  final Listener listener;

  final int sourceId;

  public CheckedChangeCallback(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(RadioGroup callbackArg_0, int callbackArg_1) {
    listener.onCheckedChanged(sourceId, callbackArg_0, callbackArg_1);
  }
}
