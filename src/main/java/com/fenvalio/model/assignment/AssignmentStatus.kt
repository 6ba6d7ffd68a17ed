/*
 * Turns an assignment's state and due time, in epoch milliseconds, into localized display text and
 * resource colors. The two message methods hand ACTIVE items to the private getRemainDays, which
 * picks an expired, today, tomorrow or day-count string. Only the ACTIVE color branch looks at the
 * due time, and any item due today or tomorrow gets the due-soon color. No state is kept, and each
 * call reads the system clock afresh.
 */
package com.fenvalio.model.assignment

import android.content.Context
import com.fenvalio.utils.formatDate
import com.fenvalio.utils.millisToDays
import common.R
import androidx.core.content.ContextCompat
import app.coreutils.time.DateChecks

enum class AssignmentStatus {
    ACTIVE,
    PAUSED,
    EXPIRED;

    companion object {
        /**
         * An item counts as expired only once the remaining time converted by millisToDays drops
         * below zero, so that helper's rounding decides when an ACTIVE item switches to the
         * expired text.
         */
        private fun expired(until: Long): Boolean {
            return (until - System.currentTimeMillis()).millisToDays() < 0
        }

        private fun getRemainDays(context: Context, until: Long): String {
            // The order of checks matters: expired comes first so past dates never reach the day
            // count, and today and tomorrow come before the count so they get fixed wording
            // instead of a number.
            return when {
                expired(until) -> {
                    val df = context.getString(R.string.assignments_text_expired_date_format)
                    val date = until.formatDate(df)
                    context.getString(R.string.assignments_text_expired, date)
                }
                DateChecks.isToday(until) -> {
                    context.getString(R.string.assignments_text_duetoday)
                }
                DateChecks.isTomorrow(until) -> {
                    context.getString(R.string.assignments_text_duetomorrow)
                }
                else -> {
                    // The clock is read again here, separately from the read inside expired.
                    val days = (until - System.currentTimeMillis()).millisToDays()
                    context.getString(R.string.assignments_text_days_remaining, days)
                }
            }
        }
    }

    fun isActive(): Boolean {
        return this == ACTIVE
    }

    /**
     * EXPIRED always shows the expired-date text, and ACTIVE can show the same text through
     * getRemainDays once until has passed.
     */
    fun getInfoMessage(context: Context, until: Long): String {
        return when (this) {
            EXPIRED -> {
                val dateFormat = context.getString(R.string.assignments_text_expired_date_format)
                val date = until.formatDate(dateFormat)
                context.getString(R.string.assignments_text_expired, date)
            }
            PAUSED -> {
                context.getString(R.string.assignments_text_paused)
            }
            ACTIVE -> {
                getRemainDays(context, until)
            }
        }
    }

    /**
     * Unlike getInfoMessage, EXPIRED falls to the else branch and yields an empty string.
     */
    fun getAssignmentDetailInfoMessage(context: Context, until: Long): String {
        return when (this) {
            PAUSED -> {
                context.getString(R.string.assignments_text_paused)
            }

            ACTIVE -> {
                getRemainDays(context, until)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Today and tomorrow share colorDueSoon, and any other due time, past ones included, gets
     * colorActive.
     */
    fun getInfoTextColor(context: Context, until: Long): Int {
        return when (this) {
            EXPIRED -> {
                ContextCompat.getColor(context, R.color.colorInactive)
            }
            PAUSED -> {
                ContextCompat.getColor(context, R.color.colorPaused)
            }
            ACTIVE -> {
                when {
                    DateChecks.isToday(until) -> {
                        ContextCompat.getColor(context, R.color.colorDueSoon)
                    }
                    DateChecks.isTomorrow(until) -> {
                        ContextCompat.getColor(context, R.color.colorDueSoon)
                    }
                    else -> {
                        ContextCompat.getColor(context, R.color.colorActive)
                    }
                }
            }
        }
    }

    /**
     * The due time plays no part here, and EXPIRED and PAUSED share colorInactive.
     */
    fun getProgressColor(context: Context): Int {
        return when (this) {
            EXPIRED, PAUSED -> {
                ContextCompat.getColor(context, R.color.colorInactive)
            }
            ACTIVE -> {
                ContextCompat.getColor(context, R.color.colorProgress)
            }
        }
    }
}
