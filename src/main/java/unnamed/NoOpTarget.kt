/*
 * Singleton DownloadEvent that carries no data at all.
 */
package unnamed

object NoOpTarget : DownloadEvent
