package unnamed

/**
 * A card's digital card at a wallet provider, as the digital card service returns it.
 */
data class DigitalCardEntity(
    val cardId: String = "",
    val providerId: String = "",
    val digitalCardId: String = "",
    val status: String = ""
)
