/*
 * Holds only characteristics, typed as SecurPassStartEnrolmentRequestCharacteristicsBapi rather
 * than the SecurPassEnrolmentCharacteristicsBapi used by SecurPassStartEnrolmentBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassStartEnrolmentRequestBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: SecurPassStartEnrolmentRequestCharacteristicsBapi? = null
)
