/*
 * Wraps one optional DigitalFolderCheckBapi under the JSON key "digitalFolderCheck", so Jackson
 * can read and write it.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A missing or null key leaves the field null, and data-class equality compares only this
 * property, not state inherited from HalSingleResource.
 */
data class DigitalFolderCheckGlobalBapi @JsonCreator constructor(
        @param:JsonProperty("digitalFolderCheck")
        @get:JsonProperty("digitalFolderCheck")
        val digitalFolderCheck: DigitalFolderCheckBapi? = null
) : HalSingleResource()
