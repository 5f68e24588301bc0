/*
 * A single shared DownloadEvent instance that holds no state of its own.
 */
package unnamed

object SharedInstance3: DownloadEvent
