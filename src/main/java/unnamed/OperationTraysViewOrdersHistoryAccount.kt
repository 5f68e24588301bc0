/*
 * Account row data for an orders history list that decides whether a search query matches it. The
 * query is tried against the text fields, then the raw balance, then the formatted amount,
 * stopping at the first hit.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class OperationTraysViewOrdersHistoryAccount(
    val title: String,
    val label: String,
    val reference: String,
    val balance: Double,
    val entityCode: String
) : InputListener() {

    /**
     * Returns true if item in the list contains the search query, false otherwise
     */
    fun matches(searchQuery: CharSequence): Boolean {
        return matchesTextFields(searchQuery) || matchesBalance(searchQuery) ||
                matchesFormattedAmount(searchQuery)
    }

    private fun matchesTextFields(searchQuery: CharSequence): Boolean {
        return reference.contains(searchQuery, true) || label.contains(
            searchQuery,
            true
        ) || title.contains(searchQuery, true)
    }

    private fun matchesBalance(searchQuery: CharSequence): Boolean {
        // Both decimal forms are checked: a balance of 1234.5 gives "1234.5" and "1234,5", so the
        // query "4,5" matches.
        return balance.toString().contains(searchQuery, true) || balance.toString()
            .replace(".", ",").contains(searchQuery, true)
    }

    private fun matchesFormattedAmount(searchQuery: CharSequence): Boolean {
        // Unlike the other checks, this comparison is case-sensitive.
        return Amount(
            amount = balance
        ).formatted().contains(searchQuery, false)
    }
}
