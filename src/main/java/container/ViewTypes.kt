/*
 * Three integer view codes; only guide and activity have Int checks.
 */
package container

const val VIEW_TYPE_GUIDE = 1
const val VIEW_TYPE_ACTIVITY = 2
const val VIEW_TYPE_REPORT = 3

fun Int.isGuide() = (this == VIEW_TYPE_GUIDE)

fun Int.isActivity() = (this == VIEW_TYPE_ACTIVITY)
