/*
 * Download event with no data, so all uses share one instance.
 */
package unnamed

object EmptyMarker5 : DownloadEvent
