package unnamed

/**
 * The rows of the coach notifications cards choice: the text above the list, then one row a card.
 */
sealed class CardListItem3 {

    class HeaderItem(override val text: Message) : CardListItem3(), HasText

    /** [message] is the card's label, [disabledMessage] the account it is on, [icon] its picture. */
    class CardRowItem(
        val id: String,
        val title: String,
        val subtitle: String,
        val message: String,
        val disabledMessage: String,
        val icon: Int,
        val isChecked: Boolean,
        val cardType: CardDesign,
        val isDeferred: Boolean
    ) : CardListItem3()
}
