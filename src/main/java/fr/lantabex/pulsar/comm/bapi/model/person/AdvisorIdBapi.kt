/*
 * Holds the id and entityCode pair nested in AdvisorBapi.advisorId, both non-null and empty by
 * default.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Equality compares both fields, so equal ids under different entity codes differ.
 */
data class AdvisorIdBapi @JsonCreator constructor(
        @JsonProperty("id")
        val id: String = "",

        @JsonProperty("entityCode")
        val entityCode: String = ""
) : HalSingleResource()
