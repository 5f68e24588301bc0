/*
 * Singleton DownloadEvent with no members of its own.
 */
package unnamed

object NoOpListener2 : DownloadEvent
