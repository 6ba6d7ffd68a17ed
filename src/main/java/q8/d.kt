/*
 * Type-use marker annotation stored in binaries but not visible through runtime reflection.
 */
package q8

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Retention(BINARY)
@Target(TYPE)
annotation class d
