package unnamed

/**
 * Shows the status error message screen, with its screen title and banner title.
 */
data class ShowStatusError(val screenTitle: Message, val title: Message) : DownloadEvent
