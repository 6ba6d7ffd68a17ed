/*
 * Declares a parameterless marker annotation with Kotlin's default retention and targets.
 */
package container

annotation class ActivityType
