/*
 * Singleton UiResult with no members of its own.
 */
package unnamed

object NoOpCallbacks : UiResult
