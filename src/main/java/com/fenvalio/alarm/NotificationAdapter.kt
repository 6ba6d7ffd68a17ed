/*
 * Fills each alarm-list row from one Notification: an icon chosen from the numeric notification
 * type, one text joining title and body, and the send time formatted with a pattern from
 * resources. The adapter only reads the list it is given and binds by position; each holder looks
 * up its three views once and reuses them on every bind.
 */
package com.fenvalio.alarm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.rest.response.dao.Notification
import com.fenvalio.utils.DateUtils
import com.taldaro.orc.R

/**
 * Rows of the alarm list: icon by notification type (as the push notification), title, body and
 * the time it was sent.
 */
class NotificationAdapter(private val notifications: List<Notification>) :
    RecyclerView.Adapter<NotificationAdapter.NotificationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder =
        NotificationHolder(LayoutInflater.from(parent.context).inflate(R.layout.alarm_event_item, parent, false))

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {
        holder.bind(notifications[position])
    }

    override fun getItemCount(): Int = notifications.size

    class NotificationHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the row layout lacks the id, so a layout missing any of
         * these three views fails at holder creation.
         */
        private val icon: ImageView = view.requireViewById(R.id.thumbnail)
        private val title: TextView = view.requireViewById(R.id.title)
        private val time: TextView = view.requireViewById(R.id.date)

        fun bind(notification: Notification) {
            // A null or non-numeric type becomes -1, which iconFor maps to the default icon.
            icon.setImageResource(iconFor(notification.notification_type?.toIntOrNull() ?: -1))
            // Null or empty parts are dropped before joining, so a title "A" with an empty body
            // shows just "A", and both present show "A\nB".
            title.text = listOfNotNull(notification.title, notification.body)
                .filter { it.isNotEmpty() }
                .joinToString("\n")
            // reg_time is in seconds
            time.text = DateUtils.formatDate(
                notification.reg_time * 1000,
                itemView.context.getString(R.string.notification_time_format)
            )
        }

        /**
         * Only types 0, 5 and 2 have their own icons; every other value, including -1, gets the
         * default one.
         */
        private fun iconFor(type: Int) = when (type) {
            0 -> R.drawable.ic_alarm_mdr_complete
            5 -> R.drawable.ic_alarm_medal
            2 -> R.drawable.ic_alarm_collection
            else -> R.drawable.ic_alarm_default
        }
    }
}
