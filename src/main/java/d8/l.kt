/*
 * Declares a one-argument function type that takes P1 and returns R.
 */
package d8

interface l<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
