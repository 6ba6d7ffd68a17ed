/*
 * Repeatable, source-only annotation for classes and properties, where P must be a b_2 accepting
 * T.
 */
package annotations2

import annotations2.b_2

@Target(allowedTargets = arrayOf(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY))
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableMarker<T, P : b_2<in T>>
