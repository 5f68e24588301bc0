/*
 * Identifies a session state by its page id.
 */
package unnamed

class TransferHistoryPageId(private val pageId: String) : SessionState {
    /**
     * Two instances are equal exactly when their pageId strings match, which fits the hash code
     * built from pageId alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferHistoryPageId) return false

        if (pageId != other.pageId) return false

        return true
    }

    override fun hashCode(): Int = pageId.hashCode()

    override fun toString(): String = "TransferHistoryListPage(pageId=$pageId)"
}
