/*
 * Sealed subtype of SealedBase, so its subclasses stay in this module and package.
 */
package unnamed

sealed class SealedBase2 : SealedBase()
