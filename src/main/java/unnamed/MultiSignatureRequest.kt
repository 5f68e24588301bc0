/*
 * Event carrying one request id, with equality and hashing based on that id alone.
 */
package unnamed

class MultiSignatureRequest(val myRequestId: String) : DownloadEvent {
    /**
     * The text names GoToMultiSignatureActivity rather than this class.
     */
    override fun toString(): String = "GoToMultiSignatureActivity(myRequestId=$myRequestId)"

    override fun hashCode(): Int = myRequestId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiSignatureRequest) return false

        if (myRequestId != other.myRequestId) return false

        return true
    }
}
