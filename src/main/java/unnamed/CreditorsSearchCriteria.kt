package unnamed

/**
 * Criteria of a creditor search; every field defaults to null, so callers set only the criteria
 * they need. The operation mode is given as [transferType].
 */
data class CreditorsSearchCriteria(
    val transferType: TransferType? = null,
    val transferCategoryType: String? = null,
    val personId: String? = null,
    val iban: String? = null,
    val transferDebtorLabel: String? = null
) {
    val transferOperationModeType: TransferType?
        get() = transferType
}
