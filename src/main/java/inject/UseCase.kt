package inject

/**
 * Marks a class that does one job of the app's domain layer for the screens (a repository or use
 * case that view models are given).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class UseCase
