/*
 * Source-only annotation for type usages whose parameter P is bounded by b_2 of any type argument.
 */
package annotations2

import annotations2.b_2

@Target(allowedTargets = arrayOf(AnnotationTarget.TYPE))
@Retention(AnnotationRetention.SOURCE)
annotation class TypeMarker<P : b_2<*>>
