/*
 * Jackson model holding a coded civilite plus nomMarital, nomPatronymique and prenom strings, all
 * nullable and defaulting to null.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

data class IdentiteProfileWapi @JsonCreator constructor(
    @JsonProperty("civilite")
    @get:JsonProperty("civilite")
    val civilite: CodeLabelTypeWapi? = null,
    @JsonProperty("nomMarital")
    @get:JsonProperty("nomMarital")
    val nomMarital: String? = null,
    @JsonProperty("nomPatronymique")
    @get:JsonProperty("nomPatronymique")
    val nomPatronymique: String? = null,
    @JsonProperty("prenom")
    @get:JsonProperty("prenom")
    val prenom: String? = null,
)
