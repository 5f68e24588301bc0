package unnamed

/** Who was debited for a transaction, as its parsed data tells. */
data class DebtorInfo(
    val debtorName: String?,
    val debtorIBAN: String?,
)
