/*
 * Gives the type of a terms-and-conditions entry: a numeric id, a name and a description, each
 * defaulting to null when absent.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TermsAndConditionsTypeMeniga @JsonCreator constructor(
        @JsonProperty("id") val id: Int? = null,

        @JsonProperty("name") val name: String? = null,

        @JsonProperty("description") val description: String? = null
)
