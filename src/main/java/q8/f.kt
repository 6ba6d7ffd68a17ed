/*
 * Source-only type-use annotation whose parameter P is bounded by b with any type argument.
 */
package q8

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.TYPE

@Retention(SOURCE)
@Target(TYPE)
annotation class f<P : b<*>>
