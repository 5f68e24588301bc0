/*
 * Wraps one global-characteristics payload under the JSON key prepareUpdateIncomesRequest, which
 * is null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.prepareupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Equality, hashing and copy cover only this field, not state inherited from HalSingleResource.
 */
data class PhysicalPersonPrepareUpdateBapi @JsonCreator constructor (
        @JsonProperty("prepareUpdateIncomesRequest")
        @get:JsonProperty("prepareUpdateIncomesRequest")
    val prepareUpdateIncomesRequest: PhysicalPersonPrepareUpdateGlobalCharacteristicsBapi? = null
) : HalSingleResource()
