package com.fenvalio.rest.response.dao

/**
 * One notification of the alarm list, with the keys the push message carries.
 */
class Notification(
    val notification_type: String?,
    val title: String?,
    val body: String?,
    val link: String?,
    val cover_img: String?,
    val reg_time: Long
)
