/*
 * Maps transfer kinds to string codes and back.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

enum class TransferType(
    val code: String
) {
    SCT("1"),
    IP("2"),
    SCT_AND_IP("3"),
    INTERNAL("4");

    companion object {
        fun toTypology(type: TransferType) = ShortTypologyBapi(type.code)

        /**
         * Only IP or SCT can result: an immediate-instant transfer gives IP, and anything else
         * gives SCT.
         */
        fun fromTransfer(transfer: Transfer): TransferType = when {
            transfer.isImmediateInstant() -> IP
            else -> SCT
        }

        /**
         * Unknown codes, such as "9", fall back to SCT.
         */
        fun fromCode(code: String) = values().find { it.code == code } ?: SCT
    }
}
