/*
 * Wraps a list of summary rows as a UI result whose equality, hash and text depend only on that
 * list.
 */
package unnamed

class RowsResult2(
    val rows: List<SummaryState>,
) : UiResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowsResult2) return false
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
