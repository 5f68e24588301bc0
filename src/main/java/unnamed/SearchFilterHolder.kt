/*
 * The filter counts as active whenever it differs, by equals, from a freshly built default filter.
 */
package unnamed

class SearchFilterHolder {
    var filter = AdvancedSearchFilter()
    val isFilterActive: Boolean
        get() = filter != AdvancedSearchFilter()

    fun resetFilter() {
        filter = AdvancedSearchFilter()
    }
}
