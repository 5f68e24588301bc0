/*
 * Holds the input of a secured phone number update: control data, a media id, the new PhoneBapi
 * number and the person id, each bound to the JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.PhoneBapi

/**
 * All four fields are nullable with null defaults, so nothing here requires any of them,
 * mandatoryControlData included.
 */
data class SecuredPhoneUpdateRequestCharacteristics @JsonCreator constructor(
    @JsonProperty("mandatoryControlData") @get:JsonProperty("mandatoryControlData") val mandatoryControlData: SecuredPhoneUpdateRequestMandatoryControlData? = null,
    @JsonProperty("mediaId") @get:JsonProperty("mediaId") val mediaId: IdBapi? = null,
    @JsonProperty("newSecuredPhoneNumber") @get:JsonProperty("newSecuredPhoneNumber") val newSecuredPhoneNumber: PhoneBapi? = null,
    @JsonProperty("personId") @get:JsonProperty("personId") val personId: IdBapi? = null
)
