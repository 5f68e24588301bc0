/*
 * Declares an empty sealed root type; Kotlin keeps its subclasses in this package and module.
 */
package unnamed

sealed class BaseMarker
