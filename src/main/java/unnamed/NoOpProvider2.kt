/*
 * A singleton DownloadEvent that declares no members of its own.
 */
package unnamed

internal object NoOpProvider2 : DownloadEvent
