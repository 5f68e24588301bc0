/*
 * Data holder with private, defaulted card id, notification flag and response fields.
 */
package unnamed

data class CardForNonEuroInEEEUpdate(
    private val cardId: String = "",
    private val notificationIndicator: Boolean = false,
    private val responseCode: String = "",
    private val responseLabel: String = ""
)
