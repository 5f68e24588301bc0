package unnamed

/**
 * A row showing a card's outstanding amount (incur text) that opens the card by its id.
 */
interface IncurItem {
    val incur: String?
    val id: String
}
