/*
 * Sealed and memberless, so it cannot be instantiated directly.
 */
package unnamed

sealed class NonInstantiable
