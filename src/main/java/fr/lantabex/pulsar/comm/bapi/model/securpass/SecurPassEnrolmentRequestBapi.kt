/*
 * Groups the card information and the enrolment characteristics of a SecurPass enrolment request
 * into one JSON body that Jackson reads and writes.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson builds this class through the annotated constructor; if either key is missing from the
 * JSON, that field stays null.
 */
data class SecurPassEnrolmentRequestBapi @JsonCreator constructor(/** Information element present on both request and response */
    @param:JsonProperty("information") @get:JsonProperty("information") val information: SecurPassEnrolmentRequestInformationBapi? = null,

    @param:JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: SecurPassEnrolmentRequestCharacteristicsBapi? = null
)
