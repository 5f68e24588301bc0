/*
 * Singleton ContentState that declares no members of its own.
 */
package unnamed

object NoopHandler : ContentState
