package unnamed

/**
 * A card offered in the coach's card choice: what the row shows (label, owner and masked number,
 * its account's label, the card design) and whether the user has it selected.
 */
data class CardItem(
    val pfmId: String,
    val type: CardDesign,
    val label: String,
    val ownerName: String,
    val accountLabel: String,
    val pan: String,
    val isDeferredDebit: Boolean,
    var isChecked: Boolean
) {
    /** The card is identified by its PFM id in the notification settings. */
    val cardId: String get() = pfmId

    /** Toggled by the card choice; the same state the row shows as checked. */
    var selected: Boolean
        get() = isChecked
        set(value) {
            isChecked = value
        }

    val title: String get() = label

    /** Owner, then the masked number, as the row's second line. */
    val subtitle: String get() = listOf(ownerName, pan).filter { it.isNotEmpty() }.joinToString(" ")

    val contractLabel: String get() = accountLabel

    /** The card's visual: its design's drawable. */
    val imageUrl: Int get() = type.icon

    val cardType: CardDesign get() = type
}
