/*
 * Stateless singleton DownloadEvent that declares no members of its own.
 */
package unnamed

object NoOpCallback : DownloadEvent
