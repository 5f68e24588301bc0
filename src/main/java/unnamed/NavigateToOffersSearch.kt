package unnamed

/**
 * Event opening the offers search screen.
 */
object NavigateToOffersSearch : DownloadEvent
