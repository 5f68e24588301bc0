/*
 * Merges header pairs from the request headers, the auth token provider and a second source into
 * one stream for a request.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

public class AuthorizedHeadersProvider(
    private val authManager: AuthTokenProvider,
    private val rpHeaders: HeadersSource,
    private val bpceHeaders: HeadersSource
) : HeadersSource {

    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> {

        // concatWith subscribes to each source only after the previous one completes, so pairs are
        // always emitted in this order.
        return rpHeaders.getHeaders(uri, method)
                .concatWith(Observable.fromIterable(authManager.getHeaders()))
                .concatWith(authManager.getAuthorizationHeader(uri).map(RawTokenHeaderMapper))
                .concatWith(bpceHeaders.getHeaders(uri, method))

    }
}
