/*
 * UI result carrying the card list items to display.
 */
package unnamed

data class WithCards(val models: List<CardListItem>) : UiResult
