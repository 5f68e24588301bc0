/*
 * Account filter choices, each carrying a string resource id for its label.
 */
package unnamed

enum class AccountFilter(val strRes: Int) {
    ALL(R.string.pulsar_all_accounts),
    DEBIT(R.string.pulsar_adapter_debit),
    CREDIT(R.string.pulsar_adapter_credit)
}
