/*
 * Card sections, each tied to a string resource id for its title.
 */
package unnamed

enum class CardSection(val title: Int) {
    TRANSACTIONS(R.string.card_section_transactions),
    MANAGE_CARD(R.string.card_section_manage_card)
}
