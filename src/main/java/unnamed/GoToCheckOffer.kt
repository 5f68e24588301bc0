package unnamed

/**
 * Opens the offer documents of the home loan folder.
 */
data class GoToCheckOffer(val homeLoanFolderId: String) : DownloadEvent
