/*
 * Jackson-bound name-value pair. Both strings are nullable, so either JSON key may be absent.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AuthenticateParameterMeniga @JsonCreator constructor(
    @JsonProperty("name") val name: String?,
    @JsonProperty("value") val value: String?
)
