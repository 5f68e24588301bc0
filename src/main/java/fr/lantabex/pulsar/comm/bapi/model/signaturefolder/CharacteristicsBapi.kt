/*
 * Jackson-mapped attributes of an assignment: the assignee and its internal type, creation and
 * update dates, rank, label and mode. The @get and @param annotations make reading and writing use
 * the same JSON keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every field defaults to null; dates stay raw strings with no parsing or format check, and rank
 * is a boxed Int so null can mean absent.
 */
data class CharacteristicsBapi @JsonCreator constructor(
    @get:JsonProperty("internalAssigneeType")
    @param:JsonProperty("internalAssigneeType")
    val internalAssigneeType: ShortTypologyBapi? = null,

    @get:JsonProperty("assigneeId")
    @param:JsonProperty("assigneeId")
    val assigneeId: IdBapi? = null,

    @get:JsonProperty("createdDate")
    @param:JsonProperty("createdDate")
    val createdDate: String? = null,

    @get:JsonProperty("updatedDate")
    @param:JsonProperty("updatedDate")
    val updatedDate: String? = null,

    @get:JsonProperty("rank")
    @param:JsonProperty("rank")
    val rank: Int? = null,

    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = null,

    @get:JsonProperty("mode")
    @param:JsonProperty("mode")
    val mode: ShortTypologyBapi? = null
)
