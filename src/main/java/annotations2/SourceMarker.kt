/*
 * Marker annotation for properties that exists only in source and is dropped at compilation.
 */
package annotations2

@Target(allowedTargets = arrayOf(AnnotationTarget.PROPERTY))
@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker
