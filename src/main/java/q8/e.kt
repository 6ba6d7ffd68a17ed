/*
 * Repeatable source-only annotation for classes and properties, whose parameter P is bounded by
 * b<in T>.
 */
package q8

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(CLASS, PROPERTY)
@Retention(SOURCE)
@Repeatable
annotation class e<T, P : b<in T>>
