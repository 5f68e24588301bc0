/*
 * Declares a stateless singleton that implements DownloadEvent.
 */
package unnamed

object EmptyPlugin : DownloadEvent
