package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * caractéristiques du créancier
 * @param creditorLabel  est le libellé relatif au créancier
 * @param sepaCreditorIdentifier est l'identifiant SEPA du créancier
 * @param creditorCountryType  est le code pays du créancier
 */
data class CreditorBapi @JsonCreator constructor(
        @JsonProperty("creditorLabel") val creditorLabel: String? = null,
        @JsonProperty("sepaCreditorIdentifier") val sepaCreditorIdentifier: String? = null,
        @JsonProperty("creditorCountryType") val creditorCountryType: ShortTypologyBapi? = null
)
