/*
 * Emits the same five request headers, in the same order, for every call, ignoring the URI and
 * HTTP method; the last two come from cacheControlHeader and apiCallerHeader.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * Provides the generic request headers for the API.
 */
class HeadersProvider : HeadersSource {

    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> {
        return Observable.fromIterable(
            listOf(
                "Accept" to "*/*",
                "Accept-Language" to "en;q=1",
                "Content-Type" to "application/json; charset=utf-8",
                cacheControlHeader,
                apiCallerHeader
            )
        )
    }
}
