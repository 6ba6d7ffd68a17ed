/*
 * Marker annotation for classes, kept in compiled binaries but hidden from reflection.
 */
package annotations2

@Target(allowedTargets = arrayOf(AnnotationTarget.CLASS))
@Retention(AnnotationRetention.BINARY)
annotation class BinaryClassMarker
