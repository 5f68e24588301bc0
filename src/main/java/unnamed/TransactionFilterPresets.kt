/*
 * Holds reusable string key-value pairs for transaction filters, with booleans stored as the
 * strings "true" and "false".
 */
package unnamed

object TransactionFilterPresets {
    val userProfileFilter = "businessType" to "UserProfile"

    val businessProfileFilter = "businessType" to "BusinessProfile"

    /**
     * The value is the string "false", and both order lists below reuse this pair.
     */
    val ascendingOrderFilter = "ascendingOrder" to false.toString()

    val recategorizePastFilter = "recategorizePast" to true.toString()

    val openPaymentStatusFilter = "paymentStatus" to "Open"

    /**
     * Each order preset is a list, so its pairs are used together.
     */
    val byOriginalDateOrder = listOf(
        "orderBy" to "ByOriginalDate",
        ascendingOrderFilter,
    )

    val byParsedDataOrder = listOf(
        "orderBy" to "ByParsedData",
        "parsedDataNameToOrderBy" to "accountingDate",
        ascendingOrderFilter,
    )

    val subcategoryTreeStructure = "subcategoryStructure" to "tree"
}
