/*
 * Memberless root interface that every other condition interface here extends.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.condition

import kotlin.SinceKotlin

@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
@BinaryMarker
public interface Expression
