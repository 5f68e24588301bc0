/*
 * A DownloadEvent carrying one URL, with equality based on that URL.
 */
package unnamed

data class GoToSignatureTunnel(val url: String): DownloadEvent
