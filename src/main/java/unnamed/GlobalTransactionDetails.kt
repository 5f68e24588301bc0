/*
 * A DownloadEvent carrying one GlobalCardPaymentInput; equality follows that input.
 */
package unnamed

data class GlobalTransactionDetails(val input: GlobalCardPaymentInput) : DownloadEvent
