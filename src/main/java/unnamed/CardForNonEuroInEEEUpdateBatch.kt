/*
 * Groups an optional list of card updates with a response code and label.
 */
package unnamed

data class CardForNonEuroInEEEUpdateBatch(
    val cardUpdateList: List<CardForNonEuroInEEEUpdate>? = null,
    val responseCode: String = "",
    val responseLabel: String = "",
)
