/*
 * Stateless singleton DownloadEvent that adds no members of its own.
 */
package unnamed

object EmptyImplementation : DownloadEvent
