/*
 * True if at least one account is aggregated; false for an empty list.
 */
package unnamed

fun List<Account>.anyMatch(): Boolean = any(Account::aggregated)
