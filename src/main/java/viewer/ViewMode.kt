package viewer

/** Marks an Int holding the viewer's page mode (ViewerConfig.viewMode). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ViewMode
