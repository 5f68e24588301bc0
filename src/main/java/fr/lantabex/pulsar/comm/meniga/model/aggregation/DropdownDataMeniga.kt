/*
 * Binds one Name/Value pair, mapping the capitalised JSON property names onto Kotlin fields;
 * either may be null.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DropdownDataMeniga @JsonCreator constructor(
    @JsonProperty("Name") val name: String?,
    @JsonProperty("Value") val value: String?
)
