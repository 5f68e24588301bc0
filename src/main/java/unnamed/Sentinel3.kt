/*
 * Singleton DownloadEvent that carries no data and is matched by identity.
 */
package unnamed

object Sentinel3 : DownloadEvent
