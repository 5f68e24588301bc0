/*
 * A DownloadEvent that carries a url. Two instances are equal when their urls match.
 */
package unnamed

data class ShowFeedback(val url: String) : DownloadEvent
