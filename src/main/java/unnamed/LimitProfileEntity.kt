/*
 * Limit profile codes with start and end dates, each defaulting to empty text.
 */
package unnamed

data class LimitProfileEntity(
    val permanentCode: String = "",
    val distributorTemporaryCode: String = "",
    val startDate: String = "",
    val endDate: String = ""
)
