/*
 * Holds one shared default animation duration, a Long of 350.
 */
package app.ui.effects

const val DEFAULT_DURATION = 350L
