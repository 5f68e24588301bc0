/*
 * Nests an AcknowledgeHomeLoanFolderBapi under JSON key "characteristics" and extends
 * HalSingleResource, so the folder id sits one level down.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class AcknowledgeReceiptOfferBapi @JsonCreator constructor(
        @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: AcknowledgeHomeLoanFolderBapi? = null
) : HalSingleResource()
