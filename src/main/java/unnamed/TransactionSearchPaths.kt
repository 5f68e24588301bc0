package unnamed

/**
 * Mapping of the search transactions modes and their respective url.
 */
val searchPaths: Map<TextSource, String> = mapOf(
    SearchMode.SEARCH_BYCONTRACT to "/transaction/v1/transactions/search/byContract",
    SearchMode.SEARCH_BYCARD to "/transaction/v1/transactions/search/byCard"
)
