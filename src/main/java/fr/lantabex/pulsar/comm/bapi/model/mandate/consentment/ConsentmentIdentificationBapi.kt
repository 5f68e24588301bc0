/*
 * Identifies a consentment by an IdBapi id plus a signature folder id kept as a plain String. Both
 * keys are optional and default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.consentment

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

class ConsentmentIdentificationBapi @JsonCreator constructor(
    @JsonProperty("consentmentId") @get:JsonProperty("consentmentId")
    val consentmentId: IdBapi? = null,
    @JsonProperty("signatureFolderId") @get:JsonProperty("signatureFolderId")
    val signatureFolderId: String? = null
)
