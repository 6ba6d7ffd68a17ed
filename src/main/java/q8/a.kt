/*
 * Property marker annotation with source retention, so it is absent from binaries.
 */
package q8

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.PROPERTY

@Retention(SOURCE)
@Target(PROPERTY)
annotation class a
