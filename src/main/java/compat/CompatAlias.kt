package compat

/** Marks a parcelable class that stands in for an older form of the same value; it changes nothing at run time. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class CompatAlias
