package app.marker

import kotlin.annotation.MustBeDocumented
import kotlin.SinceKotlin

/**
 * Маркер API, использование которого требует явного согласия (opt-in);
 * без согласия компилятор выдаёт предупреждение.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.4")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class MarkerAnnotation
