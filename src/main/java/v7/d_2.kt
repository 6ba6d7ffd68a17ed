/*
 * Marker annotation kept at runtime and allowed only on annotation classes.
 */
package v7

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class d_2
