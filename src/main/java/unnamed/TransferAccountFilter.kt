package unnamed

/**
 * Creditor account filters of the credit account list; [position] is the tab (and list) index of
 * the personal and third-party filters, the all-accounts filter is the search over every tab.
 */
enum class TransferAccountFilter(val position: Int) {
    TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER(0),
    TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER(1),
    TRANSFER_ALL_CREDITOR_ACCOUNT_FILTER(2),
}
