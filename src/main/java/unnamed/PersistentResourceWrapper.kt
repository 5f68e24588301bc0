package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Entité pour le cache persistant des ressources
 */
data class PersistentResourceWrapper @JsonCreator constructor(
    @JsonProperty("data") @get:JsonProperty("data") val data: String,
    @JsonProperty("timestamp") @get:JsonProperty("timestamp") val timestamp: Long
)
