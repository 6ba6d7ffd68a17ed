package app.condition

import kotlin.b1_2

/**
 * Adds no members to Expression; only the type itself differs.
 */
@b1_2(version = "1.3")
@kotlin.internal.b_2
@BinaryMarker
public interface ConditionExpression : Expression
