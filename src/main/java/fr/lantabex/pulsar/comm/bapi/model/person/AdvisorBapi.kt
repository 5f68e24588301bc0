/*
 * Pairs an AdvisorIdBapi identifier with a label, and is bound from JSON through the annotated
 * constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * advisorId may be null, while label stays non-null and defaults to empty.
 */
data class AdvisorBapi @JsonCreator constructor(
        @JsonProperty("advisorId")
        val advisorId: AdvisorIdBapi? = null,

        @JsonProperty("label")
        val label: String = ""
) : HalSingleResource()
