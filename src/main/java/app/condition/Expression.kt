package app.condition

import kotlin.b1_2

/**
 * Root of the condition types; it declares no members itself.
 */
@b1_2(version = "1.3")
@kotlin.internal.b_2
@BinaryMarker
public interface Expression
