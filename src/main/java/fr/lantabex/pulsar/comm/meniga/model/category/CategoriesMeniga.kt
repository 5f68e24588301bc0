package fr.lantabex.pulsar.comm.meniga.model.category

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Data class for categories object mapping (deserialization) when receiving categories resource.
 *
 * @param data list of category resources
 */
data class CategoriesMeniga @JsonCreator constructor(
    @JsonProperty("data") val data: List<CategoryMeniga>
) : MenigaResource
