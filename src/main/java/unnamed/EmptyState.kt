/*
 * Provides one shared object that is both a NonInstantiable and a UiResult.
 */
package unnamed

object EmptyState : NonInstantiable(), UiResult
