/*
 * Download event carrying the clicked direct debit model; toString prints OnClickTransaction.
 */
package unnamed

data class OnClickTransaction2(val directDebitUIModel: DirectDebitUIModel) : DownloadEvent {
  override fun toString(): String = "OnClickTransaction(directDebitUIModel=$directDebitUIModel)"
}
