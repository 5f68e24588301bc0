/*
 * Holds a transfer payee and converts it to and from the CreditorV2Bapi transfer model.
 * fromCreditor reads the creditor fields, using empty strings or false when they are missing, and
 * parses the activation date only when one is present. It derives the external flag and the
 * allowed transfer types from the creditor. toCreditorBapi writes the fields back into a copy of
 * an existing creditor model.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorDetailV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorV2Bapi
import java.time.LocalDateTime

data class Payee(
    val id: String,
    val iban: String,
    val name: String,
    val bank: String,
    val isOwner: Boolean,
    val activationDateTime: LocalDateTime?,
    val bic: String,
    val countryCode: String?,
    val isExternal: Boolean,
    val allowedTransferTypes: List<TransferCategoryType>,
) : Identifiable<String> {

    override fun identifier() = id

    /**
     * Only the creditor is replaced; other fields of payeeBapi are kept. The IBAN fills both
     * reference and iban, and bic is not written back.
     */
    fun toCreditorBapi(payeeBapi: CreditorV2Bapi): CreditorV2Bapi =
        payeeBapi.copy(creditor = CreditorDetailV2Bapi(
            reference = iban,
            ownerLabel = name,
            iban = iban,
            isOwner = isOwner,
            bankName = bank,
            countryCode = countryCode?.toUpperFrench()
        ))

    companion object {

        // The id joins entity code and creditor id with a dash, so entity "A1" and id "42" give
        // "A1-42".
        fun fromCreditor(transferCreditorBapi: CreditorV2Bapi): Payee = Payee(
            id = "${transferCreditorBapi.identification?.creditorId?.entityCode}-${transferCreditorBapi.identification?.creditorId?.id}",
            iban = transferCreditorBapi.creditor?.reference.orEmpty(),
            name = transferCreditorBapi.creditor?.ownerLabel.orEmpty(),
            bank = transferCreditorBapi.creditor?.bankName.orEmpty(),
            isOwner = transferCreditorBapi.creditor?.isOwner == true,
            activationDateTime = transferCreditorBapi.creditor?.activationDate.takeUnless { it.isNullOrEmpty() }?.let {
                // Reached only for a non-null, non-empty activation date; otherwise
                // activationDateTime stays null.
                DateTimeTextParser.parseDateTime(it)
            },
            bic = transferCreditorBapi.creditor?.bic.orEmpty(),
            countryCode = transferCreditorBapi.creditor?.countryCode?.toUpperFrench(),
            isExternal = TransferCreditorType.isIbanOrExternal(
                TransferCreditorType.fromCreditor(transferCreditorBapi.creditor).code
            ),
            allowedTransferTypes = TransferCategoryType.fromCreditorDetails(transferCreditorBapi.creditor),
        )
    }
}
