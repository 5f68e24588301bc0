package unnamed

class AccountingSelectionResult(val isAccounting: Boolean, val onSelectionChanged: Boolean) : UiResult {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is AccountingSelectionResult) return false

        if (isAccounting != o.isAccounting) return false

        return onSelectionChanged == o.onSelectionChanged
    }

    /**
     * Booleans hash as 1 or 0, so the four flag combinations give distinct hashes 0, 1, 31 and 32.
     */
    override fun hashCode(): Int = ((if (isAccounting) 1 else 0) * 31 + (if (onSelectionChanged) 1 else 0))

    override fun toString(): String = "Result(isAccounting=$isAccounting, onSelectionChanged=$onSelectionChanged)"
}
