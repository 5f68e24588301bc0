package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Business Object Item
 */
data class ContextBusinessObjectItemBapi @JsonCreator constructor(
    @JsonProperty("businessObjectType") @get:JsonProperty("businessObjectType")
    val businessObjectType: ShortTypologyBapi? = null,
    @JsonProperty("businessObjectId") @get:JsonProperty("businessObjectId")
    val businessObjectId: String? = null,
    @JsonProperty("businessObjectSecundaryId") @get:JsonProperty("businessObjectSecundaryId")
    val businessObjectSecundaryId: String? = null,
    @JsonProperty("businessObjectCode") @get:JsonProperty("businessObjectCode")
    val businessObjectCode: String? = null,
    @JsonProperty("ressourceLink") @get:JsonProperty("ressourceLink")
    val ressourceLink: HrefBapi? = null
)
