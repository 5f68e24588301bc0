/*
 * Wraps one account item inside the balance payload's list. It adds the HalInteractionResource
 * base that a bare EasyBalanceItemBapi lacks when it is listed for eligibility.
 */
package fr.lantabex.pulsar.comm.bapi.model.easybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class EasyBalanceItemCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: EasyBalanceItemBapi? = null
) : HalInteractionResource()
