/*
 * Download event for a search click, on HISTORY unless another direct debit type is given.
 */
package unnamed

data class OnClickSearch(val directDebitType: DirectDebitType = DirectDebitType.HISTORY): DownloadEvent
