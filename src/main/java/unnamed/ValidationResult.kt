/*
 * Pairs the selection rows with whether validation is enabled; toString labels the value Result.
 */
package unnamed

data class ValidationResult(
    val rows: List<SelectionItems>,
    val isValidateEnabled: Boolean
) : UiResult {
    override fun toString(): String =
        "Result(rows=$rows, isValidateEnabled=$isValidateEnabled)"
}
