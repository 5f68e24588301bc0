/*
 * A DownloadEvent carrying one ConfirmationDialogType. Equality, hash code and string form depend
 * only on that value, so two instances with the same type compare equal.
 */
package unnamed

class DisplayGenericMessage(val homeLoanSmallMonitorEnum: ConfirmationDialogType) : DownloadEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayGenericMessage) return false
        return homeLoanSmallMonitorEnum == other.homeLoanSmallMonitorEnum
    }

    override fun hashCode(): Int {
        return homeLoanSmallMonitorEnum.hashCode()
    }

    override fun toString(): String {
        return "DisplayGenericMessage(homeLoanSmallMonitorEnum=$homeLoanSmallMonitorEnum)"
    }
}
