package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorDetailV2Bapi

/**
 * Transfer creditor type with its code.
 */
enum class TransferCreditorType(val code: String) {
    INTERNAL("1"),
    EXTERNAL("2"),
    IBANBIC("3"),
    PAYEE("4"),
    REVOLVING_CREDIT("5"),
    PHONE_NUMBER("6"),
    TRANSFERWISE("7"),
    PAYLIB("8");

    companion object {
        /**
         * Find type corresponding to the creditor.
         */
        fun fromCreditor(creditor: CreditorDetailV2Bapi?): TransferCreditorType {
            return when {
                // A present rib wins over any IBAN. A null creditor ends at INTERNAL.
                creditor?.rib != null -> INTERNAL
                // Checked before the IBAN-only case, so IBAN with BIC gives IBANBIC.
                !creditor?.bic.isNullOrEmpty() && !creditor?.iban.isNullOrEmpty() -> IBANBIC
                !creditor?.iban.isNullOrEmpty() -> EXTERNAL
                else -> INTERNAL
            }
        }

        /**
         * Check if the type code is IBANBIC or EXTERNAL.
         */
        fun isIbanOrExternal(idTypeCode: String): Boolean {
            // Compares raw codes, so only "3" or "2" match.
            return IBANBIC.code == idTypeCode || EXTERNAL.code == idTypeCode
        }
    }
}
