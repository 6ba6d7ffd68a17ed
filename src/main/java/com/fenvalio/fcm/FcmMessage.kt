package com.fenvalio.fcm

import java.util.concurrent.atomic.AtomicInteger

/**
 * One push message as FcmService reads it: its notification type, the text to show and the
 * extras of its type (cover image of a finished book or a medal, redeem link, medal type and level).
 * A message built without a type takes the one its extras stand for: a medal type makes a medal
 * message (5), a link a redeem change (4), a cover image a finished book (0), none of them a
 * content change (2).
 */
class FcmMessage(
    val title: String,
    val msg: String,
    type: Int? = null,
    val coverImg: String? = null,
    val link: String? = null,
    val medalType: Int? = null,
    val level: Int? = null
) {
    val type: Int = type ?: when {
        medalType != null -> 5
        link != null -> 4
        coverImg != null -> 0
        else -> 2
    }

    /** The notification text. */
    val body: String
        get() = msg

    /** The image shown with the notification (and passed on with a medal). */
    val url: String
        get() = coverImg ?: ""

    /** Notification id and request code, one per message. */
    val id: Int = nextId.incrementAndGet()

    private companion object {
        val nextId = AtomicInteger()
    }
}
