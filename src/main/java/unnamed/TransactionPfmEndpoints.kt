/*
 * Maps the transaction PFM download-history keys to their request paths.
 */
package unnamed

val pfmEndpoints: Map<TextSource, String> = mapOf(
    PfmEndpointKey.TRANSACTION_PFM_PREPARE_DOWNLOAD_HISTORY to
        "transactionPfm/v1/transactions/prepareDownloadHistory",
    PfmEndpointKey.TRANSACTION_PFM_LAST_DOWNLOAD_HISTORY_VIEWS to
        "transactionPfm/v1/lastDownloadHistoryViews"
)
