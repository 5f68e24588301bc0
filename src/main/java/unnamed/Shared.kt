/*
 * Single stateless instance that serves as a download event value.
 */
package unnamed

object Shared : DownloadEvent
