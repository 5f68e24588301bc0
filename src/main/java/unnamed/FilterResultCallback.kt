package unnamed

/**
 * Receives the items that passed an AsyncFilterWrapper filter, already sorted.
 */
fun interface FilterResultCallback<T> {
    fun onFilterResult(result: List<T>)
}
