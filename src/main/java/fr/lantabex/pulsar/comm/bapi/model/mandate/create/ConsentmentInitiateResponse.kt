/*
 * A response envelope holding one consentment initiation under the initiate key, as a single HAL
 * resource; an absent key leaves it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.create

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class ConsentmentInitiateResponse @JsonCreator constructor(
    @JsonProperty("initiate") @get:JsonProperty("initiate") val initiate: ConsentmentInitiateBapi? = null,
) : HalSingleResource()
