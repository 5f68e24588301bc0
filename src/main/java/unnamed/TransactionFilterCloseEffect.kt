/*
 * A DownloadEvent carrying a hasFilterChanged flag, false unless set.
 */
package unnamed

data class TransactionFilterCloseEffect(val hasFilterChanged: Boolean = false) : DownloadEvent
