/*
 * Carries one consentment entry as JSON; absent identification or identity keys leave those
 * properties null.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.consentment

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The Kotlin names drop the consentment prefix, while the constructor and getter annotations both
 * keep reading and writing the prefixed keys.
 */
class ConsentmentItemBapi @JsonCreator constructor(
    @JsonProperty("consentmentIdentification") @get:JsonProperty("consentmentIdentification") val identification: ConsentmentIdentificationBapi? = null,
    @JsonProperty("consentmentIdentity") @get:JsonProperty("consentmentIdentity") val identity: ConsentmentCharacteristicsBapi? = null,
) : HalResource()
