package unnamed

enum class AccountType(val code: String) {
    COMPTE_COURANT("1"),
    CREDIT_RENOUVELABLE("2"),
    EPARGNE_DISPONIBLE("3"),
    PLACEMENT_FINANCIER("4"),
    ASSURANCE("5"),
    CREDIT("6"),
    AUTRES("7"),
    FINANCEMENTS("17");


    companion object {
        /**
         * Null or unknown codes map to AUTRES; use fromCode to tell them apart.
         */
        fun fromCodeOrDefault(code: String?): AccountType =
            entries.firstOrNull { it.code == code } ?: AUTRES

        /**
         * Returns null when no entry has this code, including a null code.
         */
        fun fromCode(code: String?): AccountType? =
            entries.firstOrNull { it.code == code }

        /**
         * The type an account number tells: a current account's number holds the code of AccountType3.COMPTE_COURANT
         * ("08"). Any other number gives null.
         */
        fun from(accountNumber: String): AccountType? =
            COMPTE_COURANT.takeIf { AccountType3.fromCode(accountNumber) == AccountType3.COMPTE_COURANT }
    }
}
