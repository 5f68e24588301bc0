/*
 * Session state identifying a transaction item by its integer id.
 */
package unnamed

data class TransactionItemKey(val id: Int) : SessionState
