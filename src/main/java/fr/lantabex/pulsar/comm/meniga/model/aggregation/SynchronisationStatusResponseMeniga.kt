/*
 * Wraps a synchronisation status under the JSON key "data" and marks it as a MenigaResource.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class SynchronisationStatusResponseMeniga @JsonCreator constructor(
        @JsonProperty("data") val data: SynchronisationStatusMeniga?
) : MenigaResource
