/*
 * Wraps a list of terms-and-conditions entries under the JSON key "data" as a MenigaResource; the
 * list itself may be null.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class TermsAndConditionResponseRootMeniga @JsonCreator constructor(
        @JsonProperty("data") val data: List<TermsAndConditionResponseMeniga>?
) : MenigaResource
