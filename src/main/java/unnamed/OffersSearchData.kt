package unnamed

/**
 * The offers search field: the text typed, the text searched when it is empty, and whether the
 * last search has run (so an empty result means no offer rather than still loading).
 */
data class OffersSearchData(
    val searchText: String = "",
    val defaultSearchText: String = "",
    val isSearchLoading: Boolean = false
)
