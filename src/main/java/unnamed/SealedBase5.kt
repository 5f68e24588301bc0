/*
 * Empty sealed root; Kotlin keeps its subclasses within this package and module.
 */
package unnamed

sealed class SealedBase5
