/*
 * A HalResource subtype that Jackson maps, carrying a code string and a type string under JSON
 * keys of the same names.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The generated equals and hashCode compare only code and type, not any state inherited from
 * HalResource.
 */
data class DocumentsBlueContractTypeWapi @JsonCreator constructor(
    @JsonProperty("code")
    @get:JsonProperty("code")
    var code: String? = null,

    @JsonProperty("type")
    @get:JsonProperty("type")
    var type: String? = null
) : HalResource()
