/*
 * Wraps a DashboardItem list as a UiResult. Equality and hash depend on rows alone, and toString
 * prints as Result(rows=...).
 */
package unnamed

class RowsResult4(
    val rows: List<DashboardItem>
): UiResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowsResult4) return false

        if (rows != other.rows) return false

        return true
    }

    override fun hashCode(): Int {
        return rows.hashCode()
    }

    override fun toString(): String {
        return "Result(rows=$rows)"
    }
}
