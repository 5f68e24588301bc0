package unnamed

/** Asks the direct debit screen to show the tab at [tabIndex]. */
data class SelectTabEvent(val tabIndex: Int) : DownloadEvent
