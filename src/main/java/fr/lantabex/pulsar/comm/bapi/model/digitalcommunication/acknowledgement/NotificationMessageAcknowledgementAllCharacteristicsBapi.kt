/*
 * Carries a single acknowledgement type read from the acknowledgementType JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The parameter is non-null, so a null acknowledgementType makes construction fail.
 */
data class NotificationMessageAcknowledgementAllCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("acknowledgementType") val acknowledgementType: ShortTypologyBapi
)
