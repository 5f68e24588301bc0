/*
 * Optional filters for searching transfer debtors; each defaults to null.
 */
package unnamed

data class TransferSearchDebtorCriteria(
    val personId: String? = null,
    val transferCategoryType: String? = null,
    val transferOperationModeType: TransferType? = null,
    val iban: String? = null,
    val transferDebtorLabel: String? = null
)
