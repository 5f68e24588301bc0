package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * la situation juridique de la personne
 */
data class LegalSituationBapi @JsonCreator constructor(
        @JsonProperty("code")
        val code: String = "",

        @JsonProperty("label")
        val label: String = ""
) : HalSingleResource()
