package unnamed

/**
 * Builds the query parameters of a transaction search: the [SearchQueryBuilder] calls of [block],
 * then each value encoded as [encoding] asks.
 */
internal object SearchQueryFactory {
    fun create(encoding: TextEncoding = TextEncoding.NONE, block: SearchQueryBuilder.() -> Unit): Set<Pair<String, String>> =
        SearchQueryBuilder().apply(block).build(encoding)
}
