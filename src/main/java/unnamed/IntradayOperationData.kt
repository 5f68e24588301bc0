/*
 * Holds one account's intraday amount and currency as OperationData.
 */
package unnamed

data class IntradayOperationData(
    val accountNumber: String,
    val accountLabel: String,
    val amount: Double,
    val currency: String
) : OperationData
