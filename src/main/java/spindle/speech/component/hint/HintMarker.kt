/*
 * Declares a marker annotation that stays readable through runtime reflection.
 */
package spindle.speech.component.hint

@Retention(AnnotationRetention.RUNTIME)
annotation class HintMarker
