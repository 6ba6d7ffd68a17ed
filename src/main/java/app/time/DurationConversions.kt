/*
 * Private conversions between Kotlin and java.time durations, each going through whole seconds
 * plus nanoseconds.
 */
package app.time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * toComponents yields the nanoseconds as an Int, which is widened to Long for ofSeconds.
 */
@SinceKotlin("1.6")
private inline fun Duration.toJavaDuration(): java.time.Duration =
    toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }

@SinceKotlin("1.6")
private inline fun java.time.Duration.toKotlinDuration() =
    seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
