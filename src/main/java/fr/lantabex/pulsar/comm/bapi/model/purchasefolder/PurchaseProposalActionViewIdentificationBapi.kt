/*
 * Holds the id of a purchase proposal action view, which Jackson reads from JSON through the
 * annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * As a data class, equals compares only this id, not state inherited from HalSingleResource.
 */
data class PurchaseProposalActionViewIdentificationBapi @JsonCreator constructor(
    @JsonProperty("purchaseProposalActionViewId") val purchaseProposalActionViewId: IdBapi? = null
) : HalSingleResource()
