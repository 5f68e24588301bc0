/*
 * Binds the JSON object whose "encryption" property holds the key, the middle layer between the
 * root wrapper and the key fields.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Null when the JSON carries no "encryption" property.
 */
data class BiJWKEncryptionMeniga @JsonCreator constructor(
    @JsonProperty("encryption") val encryption: BiJWKMeniga?
): MenigaResource
