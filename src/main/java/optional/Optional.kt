package optional

import java.util.Optional

/**
 * Yields one element when a value is present, otherwise an empty sequence.
 */
@SinceKotlin("1.7")
public fun <T : Any> Optional<out T>.asSequence(): Sequence<T> =
    if (isPresent) sequenceOf(get()) else emptySequence()

/**
 * The default is evaluated by the caller even when a value is present; use getOrElse with a
 * function to defer it.
 */
@SinceKotlin("1.7")
public fun <R, T : R> Optional<T>.getOrDefault(defaultValue: R): R {
    return if (isPresent) get() else defaultValue
}

@SinceKotlin("1.7")
public inline fun <R, T : R> Optional<T>.getOrElse(defaultValue: () -> R): R {
    return if (isPresent) get() else defaultValue()
}

@SinceKotlin("1.7")
public fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)

@SinceKotlin("1.7")
public fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) {
        destination += get()
    }
    return destination
}

@SinceKotlin("1.7")
public fun <T : Any> Optional<out T>.toList(): List<T> =
    if (isPresent) listOf(get()) else emptyList()

@SinceKotlin("1.7")
public fun <T : Any> Optional<out T>.toSet(): Set<T> =
    if (isPresent) setOf(get()) else emptySet()
