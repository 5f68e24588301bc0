/*
 * Holds one transaction comment bound from JSON, with its ids, text, and creation and modification
 * times; every field is nullable, so missing keys yield null.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class TransactionCommentMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: Int?,
    @JsonProperty("personId") val personId: Int?,
    @JsonProperty("comment") val comment: String?,
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss", timezone = "Europe/Paris", shape = JsonFormat.Shape.STRING)
    @JsonProperty("createdDate") val createdDate: String?,
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss", timezone = "Europe/Paris", shape = JsonFormat.Shape.STRING)
    @JsonProperty("modifiedDate") val modifiedDate: String?
) : MenigaResource
