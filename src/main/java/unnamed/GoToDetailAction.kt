package unnamed

/**
 * Opens the detail of the company mandate with this id.
 */
data class GoToDetailAction(val companyMandateId: String) : DownloadEvent
