/*
 * Client details for a transaction; every field is optional and defaults to null.
 */
package unnamed

data class TransactionClient(
    val clientLabel: String? = null,
    val clientAccount: String? = null,
    val clientIBAN: String? = null,
    val clientBIC: String? = null
)
