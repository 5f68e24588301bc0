/*
 * Singleton DownloadEvent that carries no data; every reference shares one instance.
 */
package unnamed

object Nothing : DownloadEvent
