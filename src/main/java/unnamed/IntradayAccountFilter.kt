package unnamed

/**
 * The account filter of the intraday screens: one account, by its number, or none.
 */
sealed interface IntradayAccountFilter

data class IntradayAccountFilterAccountId(val accountId: String) : IntradayAccountFilter

object IntradayAccountNoFilter : IntradayAccountFilter
