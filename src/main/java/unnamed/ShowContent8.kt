/*
 * View state holding the direct debit entries to show as a list.
 */
package unnamed

data class ShowContent8(val directDebitEntries: List<DirectDebitTransactionsListItem>) : ViewState
