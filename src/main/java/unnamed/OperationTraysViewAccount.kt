/*
 * Account holder with all fields optional; currency is private to the class.
 */
package unnamed

data class OperationTraysViewAccount(
    val number: String? = null,
    val label: String? = null,
    val type: String? = null,
    val balance: Double? = null,
    private val currency: String? = null,
    val entityCode: String? = null
)
