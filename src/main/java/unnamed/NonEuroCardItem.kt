package unnamed

/**
 * The rows of the non-euro-in-EEE cards choice: the text above the list, then one row a card.
 */
sealed class NonEuroCardItem {

    class Text(override val text: Message) : NonEuroCardItem(), HasText

    /** A non-null [checkedForcedValue] ticks or unticks the row whatever the card's own choice. */
    class Card(val card: NotificationCard, val checkedForcedValue: Boolean?) : NonEuroCardItem(), DestinationProvider {
        override val destination: NotificationCard
            get() = card
    }
}
