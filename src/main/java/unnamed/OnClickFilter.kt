package unnamed

/**
 * The direct debits filter was asked for.
 */
object OnClickFilter : DownloadEvent
