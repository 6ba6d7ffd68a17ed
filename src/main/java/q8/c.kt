/*
 * Class marker annotation stored in binaries but not visible through runtime reflection.
 */
package q8

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

@Retention(BINARY)
@Target(CLASS)
annotation class c
