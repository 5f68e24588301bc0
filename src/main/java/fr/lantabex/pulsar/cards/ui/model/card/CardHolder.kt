package fr.lantabex.pulsar.cards.ui.model.card

/**
 * userTypeCode is expected to be a CardHolderMenuItem code. The defaults give an owned card with
 * blank names.
 */
data class CardHolder(
    /**
     * Allow to display the card's holder name.
     */
    val holderName: String = "",

    /**
     * Allow to display the card's holder company name.
     */
    val holderCompanyName: String = "",

    /**
     * Code of the holder type, OWNED by default.
     */
    val userTypeCode: String = CardHolderMenuItem.OWNED.code
)
