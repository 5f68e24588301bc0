/*
 * Lists six categories, each tied to a one-character string code from 1 to 6.
 */
package fr.lantabex.pulsar.sdk.domain.model

enum class BpceCode(val code: String) {
    Private("1"),
    Professional("2"),
    ProtectedPerson("3"),
    PublicSector("4"),
    Corporation("5"),
    LegalPerson("6")
}
