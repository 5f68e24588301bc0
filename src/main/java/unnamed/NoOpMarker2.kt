/*
 * Singleton DownloadEvent with no data; all uses share one instance.
 */
package unnamed

object NoOpMarker2 : DownloadEvent
