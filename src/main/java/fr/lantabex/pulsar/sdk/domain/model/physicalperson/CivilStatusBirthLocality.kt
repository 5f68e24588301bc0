/*
 * Lists birth localities, each a code paired with a display label.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

enum class CivilStatusBirthLocality(val code: String, val label: String) {
    LOCALITY_NANTES("44109", "Nantes"),
    LOCALITY_TOULOUSE("31000", "Toulouse")
}
