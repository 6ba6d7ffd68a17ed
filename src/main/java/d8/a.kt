/*
 * Declares a zero-argument function type whose invoke returns R.
 */
package d8

interface a<out R> : Function<R> {
    operator fun invoke(): R
}
