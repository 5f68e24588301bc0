/*
 * A single shared DownloadEvent instance that carries no data.
 */
package unnamed

object EmptyIdentity : DownloadEvent
