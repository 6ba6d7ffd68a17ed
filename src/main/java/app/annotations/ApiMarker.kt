package app.annotations

/**
 * Marks a declaration that is part of a file's outward API; it carries no members and does nothing
 * at runtime.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ApiMarker
