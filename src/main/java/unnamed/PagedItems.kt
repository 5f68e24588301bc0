package unnamed

/**
 * A list of items that may be paged [items] is the currently loaded items
 * [totalCount] is the total number of items available, and [pageSize]
 * is the maximum number of items retrieved on a page
 */
interface PagedItems {
    /**
     * Defaults to 0, so implementations that do not override it start at the first item.
     */
    val startIndex: Int
        get() = 0
    val items: List<Cursor2>
    val pageSize: Int
    val totalCount: Int
}
