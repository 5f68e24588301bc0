/*
 * Binds a JSON code and label pair into non-null strings that default to empty.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Generated equals and hashCode use only code and label.
 */
data class BrandBapi @JsonCreator constructor(
        @JsonProperty("code")
        val code: String = "",

        @JsonProperty("label")
        val label: String = ""
) : HalSingleResource()
