package app.condition

import kotlin.b1_2

/**
 * Same shape as NegatedExpression; only the type tells them apart.
 */
@b1_2(version = "1.3")
@kotlin.internal.b_2
@BinaryMarker
public interface TruthExpression : BooleanExpression
