package app.condition

import kotlin.b1_2

/**
 * Declares nothing beyond BooleanExpression's evaluate; it is distinct only by type.
 */
@b1_2(version = "1.3")
@kotlin.internal.b_2
@BinaryMarker
public interface NegatedExpression : BooleanExpression
