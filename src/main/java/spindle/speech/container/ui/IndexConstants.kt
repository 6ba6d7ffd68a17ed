/*
 * Declares a constant of -1 that is private, so only this file sees it.
 */
package spindle.speech.container.ui

private const val NOT_FOUND_INDEX = -1
