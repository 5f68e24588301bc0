/*
 * Holds two independent flags for an agreement, whether it was read and whether it was accepted,
 * with hand-written value equality.
 */
package unnamed

class EulaConfirmationState(
        val isRead: Boolean = false,
        val isAccepted: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EulaConfirmationState) return false

        if (isRead != other.isRead) return false
        if (isAccepted != other.isAccepted) return false

        return true
    }

    override fun hashCode(): Int {
        // This gives one of four values: 0 when both flags are false, 31 when only read, 1 when
        // only accepted, and 32 when both are set.
        var result = if (isRead) 1 else 0
        result = 31 * result + (if (isAccepted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CardEulaConfirmationState(isRead=$isRead, isAccepted=$isAccepted)"
    }
}
