/*
 * Removes and returns the first matching element; a null list or no match gives null.
 */
package app.ui

inline fun <T> MutableList<T>?.findAndRemove(predicate: (T) -> Boolean): T? {

    var value: T? = null
    for (item in this.orEmpty()) {
        if (predicate(item)) {
            value = item
            break
        }
    }
    this?.remove(value)
    return value
}
