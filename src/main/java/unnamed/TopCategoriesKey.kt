/*
 * Session key for a top-categories query; two keys are equal only when both period bounds, the
 * income flag and the category ids all match.
 */
package unnamed

class TopCategoriesKey(
    private val periodFrom: String,
    private val periodTo: String,
    private val isIncome: Boolean,
    private val categoryIds: List<Int>
) : SessionState {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o is TopCategoriesKey) {
            // categoryIds compares as an ordered list, so [1, 2] and [2, 1] give different keys.
            return periodFrom == o.periodFrom
                && periodTo == o.periodTo
                && isIncome == o.isIncome
                && categoryIds == o.categoryIds
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes the same four fields with factor 31, keeping hashCode in step with equals.
        var result = periodFrom.hashCode()
        result = 31 * result + periodTo.hashCode()
        result = 31 * result + (if (isIncome) 1 else 0)
        return 31 * result + categoryIds.hashCode()
    }

    override fun toString(): String {
        return "TopCategoriesKey(periodFrom=$periodFrom, periodTo=$periodTo, isIncome=$isIncome," +
            " categoryIds=$categoryIds)"
    }
}
