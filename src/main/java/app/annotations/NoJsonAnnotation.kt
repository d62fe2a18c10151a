package app.annotations

/** Classes and fields marked with it are left out of Gson serialization and parsing. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class NoJsonAnnotation
