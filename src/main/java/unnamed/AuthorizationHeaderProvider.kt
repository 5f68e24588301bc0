/*
 * Supplies an Authorization header built from each token the provider emits. The uri and method
 * arguments are ignored, so every request gets the same header.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AuthorizationHeaderProvider(private val tokenProvider: StateUpdatesProvider) :
    HeadersSource {

    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> =
        tokenProvider.stateUpdates
            .map(AuthorizationHeaderMapper)
            .toObservable()

    object AuthorizationHeaderMapper : Function<AccessToken, Pair<String, String>> {
        override fun apply(token: AccessToken): Pair<String, String> = token.toAuthorizationHeader()
        // The header value is exactly what AccessToken.toString returns.
        private fun AccessToken.toAuthorizationHeader() = "Authorization" to this.toString()
    }
}
