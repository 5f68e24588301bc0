/*
 * Account filters paired with flags, plus amounts and three amount-status flags.
 */
package unnamed

data class OperationTypeData(
    val types: List<Pair<AccountFilter, Boolean>>,
    val amounts: OperationAmounts,
    val areAmountsVisible: Boolean,
    val areAmountsEnabled: Boolean,
    val areAmountsCorrect: Boolean,
)
