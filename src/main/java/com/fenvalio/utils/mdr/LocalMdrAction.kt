/*
 * Records a stage close in the local reading log, then posts events synchronously on the event
 * bus.
 */
package com.fenvalio.utils.mdr

import android.content.Context
import app.coreutils.time.DateFormatter
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.database.ReadingLogDatabase
import com.fenvalio.rest.helper.ReadingLogHelper2
import session.BookEvents
import session.StageEvents

class LocalMdrAction(context: Context, bid: String, stage: Int, completed: Boolean) :
    MdrAction(context, bid, stage, completed) {

    override fun execute() {
        // A completed stage is logged as BOOK_MDR and any other as BOOK_CLOSE, stamped with the
        // current UTC time.
        ReadingLogDatabase.getInstance(context)
            .logStage(bid, if (completed) ReadingLogHelper2.BOOK_MDR else ReadingLogHelper2.BOOK_CLOSE, stage, DateFormatter.getCurrentUtcDateTime())
        if (completed) {
            EventBusHolder.post(StageEvents.StageCompleteEvent(bid, stage))
        }
        // Stage 3 posts Closed whether or not it was completed, after any stage-complete event.
        if (stage == 3) {
            EventBusHolder.post(BookEvents.Closed(bid))
        }
    }

}
