/*
 * Filters a fixed list through a pluggable matching rule inside Android's Filter machinery, then
 * hands the sorted matches to a callback. performFiltering keeps the items for which matchesSearch
 * accepts the constraint text. publishResults casts those values back to a list and sorts them
 * with the rule's comparator. It then passes a copy of the sorted list to the callback.
 */
package unnamed

import android.widget.Filter

class AsyncFilterWrapper<T>(
    private val listToFilter: List<T>,
    private val filterResultCallback: FilterResultCallback<T>,
    private val filterStrategy: Searchable<T>
) : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults? {
        val results = FilterResults()
        val filteredItems = listToFilter.filter { item ->
            filterStrategy.matchesSearch(item, constraint.toString())
        }
        results.values = filteredItems
        return results
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        // The cast holds because performFiltering always stores a List<T> in values.
        results.values?.let { values ->
            val filtered = (values as List<T>).sortedWith(filterStrategy.getComparator())
            filterResultCallback.onFilterResult(filtered.toList())
        }
    }
}
