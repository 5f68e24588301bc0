/*
 * Jackson builds this HalInteractionResource subtype from the single JSON key
 * searchAccountEasyBalance through the annotated constructor, and writes it back under the same
 * key.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchaccounteasybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class AugmentedEasyBalanceBapi @JsonCreator constructor(
    @param:JsonProperty("searchAccountEasyBalance")
    @get:JsonProperty("searchAccountEasyBalance")
    val searchAccountEasyBalance: SearchAccountEasyBalanceBapi? = null
) : HalInteractionResource()
