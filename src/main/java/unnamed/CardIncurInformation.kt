package unnamed

/**
 * The header of a card's outstanding details: card label, bank and masked number, outstanding
 * amount, period label (none without a date) and owner.
 */
data class CardIncurInformation(
    val title: String,
    val bankAndCardNumber: Message,
    val balance: HeaderBalance,
    val periodLabel: Message?,
    val ownerName: String?
)
