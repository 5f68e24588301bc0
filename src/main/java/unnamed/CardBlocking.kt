/*
 * Holds a title string resource and a pictogram drawable id, both defaulting to the card-blocking
 * resources.
 */
package unnamed

data class CardBlocking(
    val title: Int = ReportBugStrings.card_blocking_title,
    val picto: Int = Drawables.ic_card_blocking
)
