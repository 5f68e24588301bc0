package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model for pan encryption usage
 *
 */
data class CardPanEncryption @JsonCreator constructor(
    @param:JsonProperty("alea") val alea: String? = null,
    @param:JsonProperty("primaryAccountNumber") @get:JsonProperty("primaryAccountNumber") val primaryAccountNumber: String? = null,
    @param:JsonProperty("cardExpirationDate") @get:JsonProperty("cardExpirationDate") val cardExpirationDate: String? = null
)
