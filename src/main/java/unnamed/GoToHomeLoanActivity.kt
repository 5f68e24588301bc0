/*
 * Download event with a request id, a home loan folder id and a timeline title.
 */
package unnamed

data class GoToHomeLoanActivity(private val myRequestId: String, val homeLoanFolderId: String, val timelineTitle: Int) : DownloadEvent
