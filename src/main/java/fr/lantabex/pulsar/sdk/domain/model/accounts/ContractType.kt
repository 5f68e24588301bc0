/*
 * Lists contract status codes, each paired with a tag parameter string, with NONE as the empty
 * fallback for anything unrecognised.
 */
package fr.lantabex.pulsar.sdk.domain.model.accounts

/**
 * code is the lookup key for getFromCode, and tagParam is carried as text without being read
 * inside this enum.
 */
enum class ContractType(val code: String, val tagParam: String) {
    PLANNED_UNAVAILABILITY("contract.pfmPlannedUnavailability", "version classique : indisponibilite planifie"),
    UNPLANNED_UNAVAILABILITY("contract.pfmUnplannedUnavailability", "version classique : indisponibilite non planifie"),
    UNKNOWN_ERROR("contract.pfmUnknownError", "version classique : erreur inconnue"),
    ACCESS_DENIED("contract.pfmAccessDenied", "version classique : acces refuse"),
    REFUSED_BY_CUSTOMER("contract.pfmRefusedByCustomer", "version classique : refuse par le client"),
    REFUSED_BY_ESTABLISHMENT("contract.pfmRefusedByEstablishment", "version classique : refuse par etablissement"),
    PARTIALLY_SYNCHRONIZED("contract.pfmPartiallySynchronized", "version avancee : partiellement synchronise"),
    NOT_SYNCHRONIZED("contract.pfmNotSynchronized", "version classique : desynchronise"),
    DESYNCHRONIZED("contract.pfmDesynchronized", "version classique : dechargee"),
    NONE("", "");

    companion object {
        /**
         * Searches all entries in order; a null or unknown code gives NONE, and an empty-string
         * code also matches NONE.
         */
        fun getFromCode(code: String?) = values().find { it.code == code } ?: NONE
    }
}
