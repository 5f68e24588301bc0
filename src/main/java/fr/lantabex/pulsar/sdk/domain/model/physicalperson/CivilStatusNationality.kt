/*
 * Pairs each supported nationality constant with its two-letter country code.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

enum class CivilStatusNationality(val code: String) {
    FRANCE("FR"),
    ESPAGNE("ES")
}
