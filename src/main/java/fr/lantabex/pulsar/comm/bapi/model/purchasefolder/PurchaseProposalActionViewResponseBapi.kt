/*
 * Wraps a single purchase proposal action view item under the "purchaseProposalActionView" key.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * If that key is absent from the input, the wrapped item stays null.
 */
data class PurchaseProposalActionViewResponseBapi @JsonCreator constructor(
    @JsonProperty("purchaseProposalActionView")
    @get:JsonProperty("purchaseProposalActionView")
    val purchaseProposalActionView: PurchaseProposalActionViewItemBapi? = null
): HalSingleResource()
