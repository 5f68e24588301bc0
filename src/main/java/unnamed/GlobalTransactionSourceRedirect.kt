package unnamed

/**
 * Asks the search screen to open the transactions carousel on [transactionId], with the rows
 * already loaded and the search they come from.
 */
data class GlobalTransactionSourceRedirect(
    val transactionId: Int,
    val alreadyLoadedCount: Int,
    val totalCount: Int,
    val source: CarouselSource
) : DownloadEvent
