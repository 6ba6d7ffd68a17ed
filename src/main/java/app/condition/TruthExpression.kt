/*
 * Adds nothing to BooleanExpression's implies and differs from NegatedExpression only by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.condition

import kotlin.SinceKotlin

@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
@BinaryMarker
public interface TruthExpression : BooleanExpression
