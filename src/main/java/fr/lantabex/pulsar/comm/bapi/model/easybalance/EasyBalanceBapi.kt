/*
 * This is the top of the balance payload. Its characteristics hold a list of per-item wrappers,
 * and each wrapper in turn holds one EasyBalanceItemBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.easybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class EasyBalanceBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: EasyBalanceCharacteristicsBapi? = null
) : HalInteractionResource()
