/*
 * Event reporting whether an update succeeded, together with a message, compared and hashed by
 * both fields.
 */
package unnamed

class UpdateResult(val isSuccess: Boolean, val message: Message) : DownloadEvent {
    override fun toString(): String = "UpdateResult(isSuccess=$isSuccess, message=$message)"

    override fun hashCode(): Int {
        // Success counts as 1 and failure as 0, then the message hash is mixed in: a success whose
        // message hashes to 5 gives 31 * 1 + 5 = 36.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateResult) return false

        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false

        return true
    }
}
