/*
 * Holds an account update made of a name and a list of metadata parameters; both are non-null, so
 * callers must supply each.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateAccountMeniga @JsonCreator constructor(
        @JsonProperty("metadata") val metadata: List<AuthenticateParameterMeniga>,

        @JsonProperty("name") val name: String
)
