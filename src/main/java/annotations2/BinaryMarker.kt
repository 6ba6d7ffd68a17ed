/*
 * Marker annotation for type usages, kept in compiled output but hidden from reflection.
 */
package annotations2

@Target(allowedTargets = arrayOf(AnnotationTarget.TYPE))
@Retention(AnnotationRetention.BINARY)
annotation class BinaryMarker
