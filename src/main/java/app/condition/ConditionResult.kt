@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.condition

import kotlin.SinceKotlin

/**
 * BooleanExpression.implies returns this type; it declares no members of its own.
 */
@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
@BinaryMarker
public interface ConditionResult : Expression
