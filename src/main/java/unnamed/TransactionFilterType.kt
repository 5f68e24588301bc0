/*
 * Transaction filter choices, each tied to its button title string resource.
 */
package unnamed

import androidx.annotation.StringRes

enum class TransactionFilterType(@StringRes val title: Int) {
    EXPENSES(R.string.dr1_expense_button),
    INCOMES(R.string.occp_incomes_button)
}
