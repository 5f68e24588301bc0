/*
 * Binds the top-level response whose "data" property leads, through the encryption wrapper, to the
 * key fields.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class BiJWKRootMeniga @JsonCreator constructor(
    @JsonProperty("data") val data: BiJWKEncryptionMeniga?
): MenigaResource
