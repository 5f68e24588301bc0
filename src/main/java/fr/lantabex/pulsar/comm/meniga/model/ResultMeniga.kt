/*
 * Wraps a JSON "data" array as a list and is itself a MenigaResource; covariant in R.
 */
package fr.lantabex.pulsar.comm.meniga.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class ResultMeniga<out R> @JsonCreator constructor(@JsonProperty("data") val data: List<R> = arrayListOf()) : MenigaResource
