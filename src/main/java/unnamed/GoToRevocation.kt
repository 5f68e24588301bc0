/*
 * A DownloadEvent carrying one string id, compared by value.
 */
package unnamed

data class GoToRevocation(val id: String) : DownloadEvent
