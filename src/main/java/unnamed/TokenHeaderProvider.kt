package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * `TokenHeaderProvider` puts the access token of the user as `Authorization` header before the headers of [bpceHeaders].
 *
 * @param tokenProvider
 * @param bpceHeaders
 */
class TokenHeaderProvider(
        private val tokenProvider: StateUpdatesProvider,
        private val bpceHeaders: HeadersSource
) : HeadersSource {

    /**
     * Emits nothing if the token source completes without a value.
     */
    private fun getAuthorizationHeader(): Observable<Pair<String, String>> {
        return tokenProvider.stateUpdates
                .map(AuthorizationHeaderMapper)
                .toObservable()
    }

    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> {
        val authorizationHeader = getAuthorizationHeader()
        // concatWith subscribes to the other headers only after the authorization source
        // completes. This keeps Authorization first.
        return authorizationHeader.concatWith(bpceHeaders.getHeaders(uri, method).concatHeaders())
    }
}
