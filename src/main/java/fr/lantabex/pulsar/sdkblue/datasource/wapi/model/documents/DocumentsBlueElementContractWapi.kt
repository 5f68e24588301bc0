/*
 * A HalResource subtype that Jackson maps: the annotated constructor reads codeBanque and
 * identifiant, and the annotated getters write them back.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * A missing key yields null, and data-class equality covers only these two properties.
 */
data class DocumentsBlueElementContractWapi @JsonCreator constructor(
    @JsonProperty("codeBanque")
    @get:JsonProperty("codeBanque")
    var codeBanque: String? = null,
    @JsonProperty("identifiant")
    @get:JsonProperty("identifiant")
    var identifiant: String? = null
) : HalResource()
