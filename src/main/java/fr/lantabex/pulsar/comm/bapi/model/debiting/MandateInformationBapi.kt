/*
 * Holds a mandate's unique reference string and its IdBapi identifier; both are nullable and
 * default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class MandateInformationBapi @JsonCreator constructor(
    @JsonProperty("uniqueMandateReference")
    val uniqueMandateReference: String? = null,
    @JsonProperty("mandateId")
    val mandateId: IdBapi? = null
)
