/*
 * Header entry for one insurance contract, keeping raw and formatted contract identifiers
 * together.
 */
package unnamed

data class InsuranceItemEntry(
    val picto: Int,
    val clientName: String,
    val detail: String,
    val contractId: String,
    val contractIdFormatted: String,
    val productTypeCode: String
) : HeaderEntry
