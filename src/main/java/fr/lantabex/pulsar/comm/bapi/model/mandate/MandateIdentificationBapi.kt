/*
 * Carries a mandate's identifier, an IdBapi bound to the JSON key "mandateId" for both reading and
 * writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

class MandateIdentificationBapi @JsonCreator constructor(
    @JsonProperty(value = "mandateId") @get:JsonProperty(value = "mandateId")
    val mandateId: IdBapi? = null
)
