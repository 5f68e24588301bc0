/*
 * This is the top of the eligibility payload, built by Jackson through the annotated constructor.
 * Its characteristics lead straight to the account items, with no wrapper around each item.
 */
package fr.lantabex.pulsar.comm.bapi.model.easybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class EasyBalanceAccountEligibilityBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: EasyBalanceAccountCharacteristicsBapi? = null
) : HalInteractionResource()
