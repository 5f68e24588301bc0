/*
 * Session state holding optional creditor search filters and a page number, all nullable strings
 * that default to null.
 */
package unnamed

data class TransferSearchCreditorList(
    val operationModeType: String? = null,
    val categoryType: String? = null,
    val personId: String? = null,
    val iban: String? = null,
    val creditorLabel: String? = null,
    val pageNumber: String? = null,
) : SessionState
