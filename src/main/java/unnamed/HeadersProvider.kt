package unnamed

/**
 * Provides the generic request headers for the API.
 */
class HeadersProvider : HeadersSource {

    /**
     * Every request gets the same fixed list; uri and method are not used.
     */
    override fun getHeaders(uri: String, method: HttpMethod): vx5<Pair2<String, String>> {
        return vx5.f0(
            listOf(
                pairOf("Accept", "*/*"),
                pairOf("Accept-Language", "en;q=1"),
                pairOf("Content-Type", "application/json; charset=utf-8"),
                cacheControlHeader,
                apiCallerHeader
            )
        )
    }
}
