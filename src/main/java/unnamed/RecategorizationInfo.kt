/*
 * Pairs a transaction with its new category; both ids default to -1.
 */
package unnamed

data class RecategorizationInfo
constructor(
    val transactionId: Int = -1,
    val newCategoryId: Int = -1

)
