/*
 * Adds no members to Expression and is distinct only by type; using it requires opting in to
 * BinaryMarker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.condition

import kotlin.SinceKotlin

@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
@BinaryMarker
public interface ConditionExpression : Expression
