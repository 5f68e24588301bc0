/*
 * Groups a bank code with a string-to-string map of codes.
 */
package fr.lantabex.pulsar.sdk.domain.model.promo

data class SiteCode(
    val bankCode: String,
    val codes   : Map<String, String>
)
