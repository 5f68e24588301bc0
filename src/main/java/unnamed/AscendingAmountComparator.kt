/*
 * Orders category series entries by their inner amount value, smallest first.
 */
package unnamed

class AscendingAmountComparator : Comparator<CategorySeriesData> {
    override fun compare(o1: CategorySeriesData, o2: CategorySeriesData): Int {
        return compareValues(o1.amount.amount, o2.amount.amount)
    }
}
