/*
 * Describes the state of a validation: a status typology, the validor group and label, and the
 * validation date.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * validationDate stays a raw string, so this class parses and checks no date format, and every
 * field may be null.
 */
data class ValidationIdentityBapi @JsonCreator constructor(
    @param:JsonProperty("validationStatus") @get:JsonProperty("validationStatus") val validationStatus: ShortTypologyBapi?,
    @param:JsonProperty("validorGroup") @get:JsonProperty("validorGroup") val validorGroup: String?,
    @param:JsonProperty("validorLabel") @get:JsonProperty("validorLabel") val validorLabel: String?,
    @param:JsonProperty("validationDate") @get:JsonProperty("validationDate") val validationDate: String?
)
