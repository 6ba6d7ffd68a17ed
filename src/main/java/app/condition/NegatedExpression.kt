@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.condition

import kotlin.SinceKotlin

/**
 * Declares nothing beyond BooleanExpression's implies; it is distinct only by type.
 */
@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
@BinaryMarker
public interface NegatedExpression : BooleanExpression
