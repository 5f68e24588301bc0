/*
 * Sealed root for this package's error types; being a Throwable, each can be thrown directly.
 */
package unnamed

sealed class ErrorBase : Throwable()
