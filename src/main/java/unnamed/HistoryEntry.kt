package unnamed

/**
 * The transfer menu entry that opens the transfer history.
 */
class HistoryEntry : BasePage(R.string.transfer_history_entry_title, R.string.transfer_history_entry_message)
