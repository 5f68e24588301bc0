package unnamed

class SearchFilterHolder {
    var filter = TransactionFilter4()
    /**
     * The filter is active whenever it is not equal to a freshly built default filter.
     */
    val isFilterActive: Boolean
        get() = filter != TransactionFilter4()

    fun resetFilter() {
        filter = TransactionFilter4()
    }
}
