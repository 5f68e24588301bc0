package unnamed

import java.time.LocalDate

data class AdvancedSearchFilter(
        val accountType: ClientType = ClientType.PRIVATE,
        val operation: Operation = Operation(),
        val transactionTypes: List<TransactionType3> = emptyList(),
        val dateRange: Pair<LocalDate?, LocalDate?> = null to null,
        val flag: Flag = Flag.ALL,
        val tags: List<String> = emptyList()
) {
    fun hasOperationFilter() = operation.type != AccountFilter.ALL

    /**
     * The lower bound of the amount ("from"): without an explicit minimum, a CREDIT filter defaults
     * to "0". Other types yield null.
     */
    val creditAmount: String? get() =
            operation.amounts.sanitizedMin
                    ?: if (operation.type == AccountFilter.CREDIT)
                        "0"
                    else null

    /**
     * The upper bound ("to"): same rule as credit, applied to DEBIT.
     */
    val debitAmount: String? get() =
            operation.amounts.sanitizedMax
                    ?: if (operation.type == AccountFilter.DEBIT)
                        "0"
                    else null
}
