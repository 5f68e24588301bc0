/*
 * Models the rows of the loan details list: a value row with a string-resource title, or a section
 * heading.
 */
package fr.lantabex.pulsar.accounts.ui.product.loan

import unnamed.Message

sealed interface LoanDetailItem {
    data class Detail(
        val title: Int,
        val detail: Message
    ) : LoanDetailItem

    data class Section(
        val title: Int
    ) : LoanDetailItem
}
