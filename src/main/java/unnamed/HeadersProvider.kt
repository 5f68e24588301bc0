package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * Provides the generic request headers for the API.
 */
class HeadersProvider : HeadersSource {

    /**
     * Every request gets the same fixed list; uri and method are not used.
     */
    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair2<String, String>> {
        return Observable.fromIterable(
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
