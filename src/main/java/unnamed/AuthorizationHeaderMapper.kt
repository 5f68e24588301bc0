package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * `AuthorizationHeaderMapper` maps an access token into a [Pair] of the `Authorization` header name and its value.
 *
 */
object AuthorizationHeaderMapper : Function<AccessToken, Pair<String, String>> {

    override fun apply(t: AccessToken): Pair<String, String> = toAuthorizationHeader(t)

    /**
     * The header value is the token's toString(), so changing AccessToken's string form changes
     * what is sent.
     */
    private fun toAuthorizationHeader(it: AccessToken): Pair<String, String> =
            Pair("Authorization", "$it")
}
