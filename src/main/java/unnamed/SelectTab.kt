/*
 * Download event that selects the tab at the given index; the index is not range-checked here.
 */
package unnamed

data class SelectTab(val index: Int) : DownloadEvent
