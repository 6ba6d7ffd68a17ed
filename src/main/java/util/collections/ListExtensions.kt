package util.collections

/**
 * Removes the first element matching [predicate] and returns it.
 *
 * @return The first element matching [predicate] or null.
 */
fun <E> MutableList<E>?.removeFirstMatching(predicate: (E) -> Boolean): E? {
    // A null list or no match returns null, and nothing is removed.
    val index = this?.indexOfFirst(predicate) ?: -1
    return if (index >= 0) this!!.removeAt(index) else null
}
