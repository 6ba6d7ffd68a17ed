package com.fenvalio.utils

/** [DateUtils.formatDate] called on the epoch millis. */
fun Long.formatDate(format: String? = "yyyy-MM-dd"): String = DateUtils.formatDate(this, format)

/** [DateUtils.millisToDays] called on the duration in millis. */
fun Long.millisToDays(): Long = DateUtils.millisToDays(this)
