package unnamed

/**
 * Data class for operation entity.
 */
data class Operation(
    val type: AccountFilter = AccountFilter.ALL,
    val amounts: OperationAmounts = OperationAmounts()
)
