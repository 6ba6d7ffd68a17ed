package container

/**
 * Marks the view-type getter of a speech-container question (the container.ViewTypes values).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ViewTypeGetter
