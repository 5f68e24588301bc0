/*
 * Download event carrying an integer message and menu item rows.
 */
package unnamed

data class ActivationFailed(val message: Int, val rows: List<BankingMenuItem>) : DownloadEvent
