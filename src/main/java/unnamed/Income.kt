package unnamed

import androidx.annotation.StringRes

/**
 * Which way a transaction alert watches money: coming in ([enabled] true on the PFM server) or
 * going out; [label] is shown on the choice, [tagValue] sent in the analytics criteria.
 */
enum class Income(val enabled: Boolean, @StringRes val label: Int, val tagValue: String) {
    INCOME(true, R.string.coach_transactions_income, "revenus"),
    EXPENSE(false, R.string.coach_transactions_expense, "depenses");

    companion object {
        /** The direction the server's income flag names; null when the alert has none. */
        fun fromCode(code: Boolean?): Income? = entries.firstOrNull { it.enabled == code }
    }
}
