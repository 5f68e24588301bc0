/*
 * Result of finishing authorization: an optional redirect URL, an optional token, both or neither.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

data class FinalizeAuthorize(val redirectUrl: String? = null, val token: TokenResponse? = null)
