package unnamed

/**
 * Routes of the transaction history download service.
 */
enum class PfmEndpointKey : TextSource {
    TRANSACTION_PFM_PREPARE_DOWNLOAD_HISTORY, TRANSACTION_PFM_LAST_DOWNLOAD_HISTORY_VIEWS
}
