package unnamed

/**
 * The PFM history download endpoints; their paths are in TransactionPfmEndpoints.
 */
enum class PfmEndpointKey : TextSource {
    TRANSACTION_PFM_LAST_DOWNLOAD_HISTORY_VIEWS,
    TRANSACTION_PFM_PREPARE_DOWNLOAD_HISTORY
}
