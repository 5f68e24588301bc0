/*
 * Wraps a single nullable data payload as a MenigaResource result, which Jackson builds through
 * the annotated constructor.
 */
package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class MerchantsTopResultMeniga @JsonCreator constructor(
    @JsonProperty("data") val data: MerchantsTopMeniga? = null
): MenigaResource
