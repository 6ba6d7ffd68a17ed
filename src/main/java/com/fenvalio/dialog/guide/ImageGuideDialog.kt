/*
 * Image guide dialog built on StageGuideDialog. Creating it zeroes the stored "speech_grade"
 * value, and dismissing it posts a GuideDismissed(4) event on the event bus.
 */
package com.fenvalio.dialog.guide

import android.content.Context
import android.content.DialogInterface
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.utils.AppInitializer
import session.SessionEvents as SessionEvent

class ImageGuideDialog(context: Context, imgPath: String) :
  StageGuideDialog(context, imgPath, GuideContents(context)), DialogInterface.OnDismissListener {

  init {
    // reset the stored speech grade
    AppInitializer.putInt("speech_grade", 0)
    // The dialog registers itself as its own dismiss listener, so onDismiss runs however it is
    // closed.
    setOnDismissListener(this)
  }

  override fun onDismiss(dialog: DialogInterface) {
    EventBusHolder.post(SessionEvent.GuideDismissed(4))
  }
}
