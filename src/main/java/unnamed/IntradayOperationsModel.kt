/*
 * Holds the intraday operation categories, empty when none are given.
 */
package unnamed

data class IntradayOperationsModel(
    val categories: List<IntradayOperationsCategory> = emptyList()
)
