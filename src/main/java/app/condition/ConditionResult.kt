package app.condition

import kotlin.b1_2

/**
 * BooleanExpression.evaluate returns this type; it declares no members of its own.
 */
@b1_2(version = "1.3")
@kotlin.internal.b_2
@BinaryMarker
public interface ConditionResult : Expression
