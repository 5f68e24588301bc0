/*
 * Maps transaction type codes to a title string resource and a withdrawal flag. The code lookups
 * scan every entry. All of them except titleResOf fall back to UNKNOWN, which reuses the global
 * payment title and is not a withdrawal.
 */
package unnamed

import androidx.annotation.StringRes

@Suppress("unused")
enum class TransactionKind(val code: String, @StringRes val title: Int, val isWithdrawal: Boolean) {
    GLOBAL_PAYMENT("C_PAIE", R.string.payment_transaction_type_global, false),
    NATIONAL_PAYMENT("E_PAIE_F", R.string.payment_transaction_type_national, false),
    INTERNATIONAL_PAYMENT("E_PAIE_E", R.string.payment_transaction_type_international, false),
    GLOBAL_WITHDRAWAL("C_DABC", R.string.withdrawal_transaction_type_global, true),
    OWN_NETWORK_WITHDRAWAL("E_DAB_F_LOC", R.string.withdrawal_transaction_type_own_network, true),
    NATIONAL_PARTNERS_WITHDRAWAL("E_DAB_F_CONF", R.string.withdrawal_transaction_type_national, true),
    INTERNATIONAL_WITHDRAWAL("E_DABC_E_H_PART", R.string.withdrawal_transaction_type_international, true),
    INTERNATIONAL_PARTNERS_WITHDRAWAL("E_DABC_E_PART", R.string.withdrawal_transaction_type_international_partner, true),
    UNKNOWN("", R.string.payment_transaction_type_global, false);

    companion object {
        /**
         * For example, "E_DAB_F_LOC" gives OWN_NETWORK_WITHDRAWAL, while an unlisted code such as
         * "X" gives UNKNOWN.
         */
        fun fromCode(name: String) = values().find { it.code == name } ?: UNKNOWN

        fun getTitleByCode(type: String) = (values().find { it.code == type } ?: UNKNOWN).title

        /** The title of the kind with this code, or null when no kind has it. */
        fun titleResOf(type: String): Int? = values().find { it.code == type }?.title

        /**
         * For example, "C_DABC" gives true, while an unlisted code gives false through UNKNOWN.
         */
        fun isWithdrawalCode(code: String) = (values().find { it.code == code } ?: UNKNOWN).isWithdrawal
    }
}
