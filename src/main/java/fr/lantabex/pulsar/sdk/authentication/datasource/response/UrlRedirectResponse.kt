/*
 * Pairs a redirect location with a cookie string, which is empty when none is given.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

class UrlRedirectResponse(
    val location: String,
    val cookie: String = ""
)
