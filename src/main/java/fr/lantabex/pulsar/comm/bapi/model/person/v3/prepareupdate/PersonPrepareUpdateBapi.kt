/*
 * Maps a JSON body whose prepareUpdateRequest key holds the global characteristics, and inherits
 * its HAL resource behavior from HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3.prepareupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The null default lets a body without that key still deserialize.
 */
data class PersonPrepareUpdateBapi @JsonCreator constructor(
    @JsonProperty("prepareUpdateRequest") @get:JsonProperty("prepareUpdateRequest") val prepareUpdateRequest: PersonPrepareUpdateGlobalCharacteristicsBapi? = null
) : HalSingleResource()
