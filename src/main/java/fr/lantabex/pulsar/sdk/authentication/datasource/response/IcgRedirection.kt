/*
 * IcgResponse variant that carries a single non-null redirect URL.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

data class IcgRedirection(val url: String): IcgResponse()
