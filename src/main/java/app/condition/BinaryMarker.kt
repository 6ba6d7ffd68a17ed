package app.condition

import kotlin.b1_2
import kotlin.y0_2

/**
 * BINARY retention keeps the marker in class files but hides it from reflection.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@b1_2(version = "1.3")
@y0_2
public annotation class BinaryMarker
