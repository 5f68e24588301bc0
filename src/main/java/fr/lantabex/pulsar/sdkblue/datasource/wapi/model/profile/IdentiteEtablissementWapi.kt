package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * [IdentiteEtablissementWapi] establishment means the particule info about actual client established
 */
data class IdentiteEtablissementWapi @JsonCreator constructor(@JsonProperty("enseigne") val enseigne: String? = null)
