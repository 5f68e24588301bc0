package unnamed

/**
 * A row of the optimal offer sheet: title, description, one schedule row a day, the call pricing,
 * the call button and the cancel button.
 */
sealed class OptimalOfferItem {
    data class Title(override val title: Message) : OptimalOfferItem(), HasTitle
    data class Description(override val text: Message) : OptimalOfferItem(), TextHolder
    data class Schedule(val key: String, val value: String) : OptimalOfferItem()
    data class Information(override val text: Message) : OptimalOfferItem(), HasText
    data class CallButton(override val text: Message) : OptimalOfferItem(), HasText
    data class CancelCallButton(override val text: Message) : OptimalOfferItem(), HasText
}
