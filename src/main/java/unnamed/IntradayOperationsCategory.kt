/*
 * Groups one category's intraday operations with their total amount and a private currency.
 */
package unnamed

data class IntradayOperationsCategory(
    val name: String,
    val id: String,
    val operations: List<OperationData>,
    val totalAmount: Double,
    private val currency: String
)
