/*
 * Describes one proposal for JSON mapping: its id, label, distribution product family and creation
 * date, each optional and null when its property is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Data class equality and hashing cover only these four constructor properties, not state
 * inherited from HalSingleResource; creationDate stays the raw JSON string and is not parsed here.
 */
data class ProposalCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("proposalId") val proposalId: IdBapi? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("distributionProductFamily") val distributionProductFamily: ShortTypologyBapi? = null,
    @JsonProperty("creationDate") val creationDate: String? = null,
) : HalSingleResource()
