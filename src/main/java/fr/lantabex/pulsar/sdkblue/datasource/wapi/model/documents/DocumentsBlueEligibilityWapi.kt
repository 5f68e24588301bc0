/*
 * A HalResource subtype that Jackson maps, holding three flags, each bound in both directions to
 * the JSON key of the same name.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Boolean? keeps three states, so a key absent from the JSON stays null, distinct from an explicit
 * false.
 */
data class DocumentsBlueEligibilityWapi @JsonCreator constructor(
    @JsonProperty("topEligible")
    @get:JsonProperty("topEligible")
    var topEligible: Boolean? = null,

    @JsonProperty("topAbonne")
    @get:JsonProperty("topAbonne")
    var topAbonne: Boolean? = null,

    @JsonProperty("topEmail")
    @get:JsonProperty("topEmail")
    var topEmail: Boolean? = null
) : HalResource()
