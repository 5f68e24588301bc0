/*
 * Carries a person id, a business act id and type, and an income-update indicator; the
 * global-characteristics class nests it under its characteristics key.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.prepareupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The indicator is a nullable Boolean, so a missing key stays null, distinct from false; the ids
 * and type are likewise null when omitted.
 */
data class PhysicalPersonPrepareUpdateCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("physicalPersonId")
    @get:JsonProperty("physicalPersonId")
    val physicalPersonId: IdBapi? = null,
    @JsonProperty("updateIncomeIndicator")
    @get:JsonProperty("updateIncomeIndicator")
    val updateIncomeIndicator: Boolean? = null,
    @JsonProperty("businessActId")
    @get:JsonProperty("businessActId")
    val businessActId: IdBapi? = null,
    @JsonProperty("businessActType")
    @get:JsonProperty("businessActType")
    val businessActType: ShortTypologyBapi? = null
) : HalSingleResource()
