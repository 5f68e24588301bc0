/*
 * Download event that carries a single direct-debit UI model.
 */
package unnamed

data class OnClickTransaction(
    val directDebitUIModel: DirectDebitUIModel
) : DownloadEvent
