/*
 * Orders category series entries by their inner amount value, largest first.
 */
package unnamed

class DescendingAmountComparator : Comparator<CategorySeriesData> {
    override fun compare(o1: CategorySeriesData, o2: CategorySeriesData): Int {
        return compareValues(o2.amount.amount, o1.amount.amount)
    }
}
