package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRibBapi

/**
 * The RIB of a transfer account: bank, desk, account number and key, as the services give them.
 */
data class AccountHolder(
    val bankCode: String?,
    val deskCode: String?,
    val number: String?,
    val ribKey: String?
) {
    /** The RIB as the transfer requests send it. */
    val transferRib: TransferRibBapi
        get() = TransferRibBapi(bankCode, deskCode, number, ribKey)
}
