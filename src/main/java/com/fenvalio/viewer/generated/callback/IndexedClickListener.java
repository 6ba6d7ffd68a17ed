/*
 * Turns a View click into a callback that also carries a fixed int index, so one callback object
 * can serve many views and tell them apart by index.
 */
package com.fenvalio.viewer.generated.callback;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  public interface IndexedClickCallback {
    void onIndexClick(int _index, View _view);
  }

  final IndexedClickCallback listener;

  final int index;

  public IndexedClickListener(IndexedClickCallback listener, int index) {
    this.listener = listener;
    this.index = index;
  }

  @Override
  public void onClick(View _view) {
    listener.onIndexClick(index, _view);
  }
}
