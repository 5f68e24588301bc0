/*
 * Declares an empty sealed class, fixing its set of direct subclasses at compile time.
 */
package unnamed

sealed class AbstractBaseMarker
