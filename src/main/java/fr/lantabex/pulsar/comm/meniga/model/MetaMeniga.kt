/*
 * Jackson-bound totals from "totalCount" and "totalAmount"; each is null when the JSON gives no
 * value.
 */
package fr.lantabex.pulsar.comm.meniga.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class MetaMeniga @JsonCreator constructor(
	@JsonProperty("totalCount") val totalCount: Int? = null,
	@JsonProperty("totalAmount") val totalAmount: Double? = null
)
