/*
 * Maps transfer type codes "1" to "3" to enum constants. It also builds the ShortTypologyBapi for
 * a TransferAccount from either the phone-number type or the account's own type.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

enum class TransferType2(val code: String) {
    INTERNAL("1"),
    EXTERNAL("2"),
    PHONE_NUMBER("3");

    companion object {
        fun fromCode(code: String): TransferType2 {
            // Any unknown code, such as "9", falls back to INTERNAL.
            return values().firstOrNull { it.code == code } ?: INTERNAL
        }
        fun toShortTypology(transferAccount: TransferAccount): ShortTypologyBapi {
            // A phone-number creditor uses the PHONE_NUMBER code and name. Every other account
            // uses its accountType code and name.
            return if (transferAccount.idType.code == TransferCreditorType.PHONE_NUMBER.code) {
                ShortTypologyBapi(
                    PHONE_NUMBER.code,
                    PHONE_NUMBER.name
                )
            } else {
                ShortTypologyBapi(
                    transferAccount.accountType.code,
                    transferAccount.accountType.name
                )
            }
        }
    }
}
