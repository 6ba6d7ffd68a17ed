/*
 * Defines an opt-in marker that is kept in compiled binaries but not visible through reflection.
 */
package app.condition

import kotlin.SinceKotlin
import kotlin.RequiresOptIn

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.3")
@RequiresOptIn
public annotation class BinaryMarker
