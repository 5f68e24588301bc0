package unnamed

/**
 * The answer to a card's online activation request: the card and the activation's global status
 * code.
 */
data class CardDetailsModel(
    val cardId: String = "",
    val globalStatus: String = ""
)
