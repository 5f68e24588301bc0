/*
 * A stateless singleton DownloadEvent that carries no data of its own.
 */
package unnamed

object NoopPlaceholder : DownloadEvent
