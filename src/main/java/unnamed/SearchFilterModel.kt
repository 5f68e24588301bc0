package unnamed

/**
 * A search and filter row as SearchFilterItem shows it: whether search is offered and whether the
 * badge telling that a filter is applied shows.
 */
interface SearchFilterModel {
    val searchEnabled: Boolean
    val shouldDisplayBadge: Boolean
}
