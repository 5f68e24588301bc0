/*
 * Carries the acknowledgement type from the acknowledgementType JSON key as a HalResource
 * subclass, and serves as the characteristics object of NotificationMessageAcknowledgementBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class NotificationMessageAcknowledgementCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("acknowledgementType") val acknowledgementType: ShortTypologyBapi
) : HalResource()
