package fr.lantabex.pulsar.transfer.ui.common.accountlist

/**
 * The Int code, not the enum itself, is what AccountListFragment stores in its arguments bundle.
 */
enum class AccountListType(private val code: Int) {
    DEBTOR(0), CREDITOR(1);

    fun getCode(): Int = code

    companion object {
        // Falls back to DEBTOR when the code is missing or unknown
        fun fromCode(code: Int?): AccountListType {
            return values().firstOrNull { it.code == code } ?: DEBTOR
        }
    }
}
