/*
 * A single shared DownloadEvent instance that holds no state.
 */
package unnamed

object NoneBehavior : DownloadEvent
