package unnamed

/**
 * Download progress: alreadyLoadedCount out of totalCount for transactionId.
 */
data class OpenTransactionDetails(
        val transactionId: Int,
        val alreadyLoadedCount: Int,
        val totalCount: Int,
        val source: CarouselSource
) : DownloadEvent
