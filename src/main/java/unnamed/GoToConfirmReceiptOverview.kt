/*
 * A DownloadEvent carrying a home loan folder ID and an optional product label. Two events are
 * equal when both fields match, so a repeated event compares equal to the earlier one.
 */
package unnamed

/**
 * Event to navigate to the confirm receipt overview.
 *
 * @param homeLoanFolderSimpleId simple ID of the home loan folder
 */
class GoToConfirmReceiptOverview(
        val homeLoanFolderSimpleId: String,
        val productLabel: Message?
) : DownloadEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToConfirmReceiptOverview) return false

        if (homeLoanFolderSimpleId != other.homeLoanFolderSimpleId) return false
        if (productLabel != other.productLabel) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over both fields, and a null productLabel adds 0, which
     * keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = homeLoanFolderSimpleId.hashCode()
        result = 31 * result + (productLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "GoToConfirmReceiptOverview(" +
            "homeLoanFolderSimpleId=$homeLoanFolderSimpleId, " +
            "productLabel=$productLabel)"
}
