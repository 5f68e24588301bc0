/*
 * A UI result carrying banking menu rows, whose toString prints them as "Result(rows=...)".
 */
package unnamed

data class RowsResult5(
    val rows: List<BankingMenuItem>,
) : UiResult {
    override fun toString() = "Result(rows=$rows)"
}
