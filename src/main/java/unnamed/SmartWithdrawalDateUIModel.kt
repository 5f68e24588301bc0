/*
 * Holds optional date and time strings, kept private, with a display message.
 */
package unnamed

data class SmartWithdrawalDateUIModel(
    private val date: String?,
    private val time: String?,
    val textDate: Message
)
