/*
 * A singleton DownloadEvent with no members or state of its own.
 */
package unnamed

object NoneImplementation : DownloadEvent
