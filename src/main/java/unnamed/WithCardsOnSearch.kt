/*
 * A content state holding the card list items found by a search.
 */
package unnamed

data class WithCardsOnSearch(val models: List<CardListItem>): ContentState
