/*
 * Declares a memberless annotation that Kotlin keeps at runtime because no retention is given.
 */
package app.runtime

annotation class RuntimeMarker
