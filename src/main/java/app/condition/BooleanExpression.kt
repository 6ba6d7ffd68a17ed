/*
 * Declares an expression whose implies method maps a Boolean to a ConditionResult; using it
 * requires opting in to BinaryMarker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.condition

import kotlin.SinceKotlin

@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
@BinaryMarker
public interface BooleanExpression : Expression {
    @kotlin.internal.ContractsDsl
    @BinaryMarker
    public fun implies(booleanExpression: Boolean): ConditionResult
}
