package unnamed

/**
 * Opens the opposition form of the mandate shown.
 */
object OppositionFormRequested : DownloadEvent
