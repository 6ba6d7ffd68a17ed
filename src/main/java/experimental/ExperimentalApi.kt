package experimental

import kotlin.y0_2

/**
 * Only annotation classes can carry this; it is kept in binaries, not at runtime.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@SinceKotlin(version = "1.3")
@y0_2(level = y0_2.a_2.ERROR)
annotation class ExperimentalApi
