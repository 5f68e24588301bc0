/*
 * Converts between the app's Transfer model and the BAPI transport objects in both directions.
 * Responses become Transfer, EligibilityItem and EligibilityResult values, with missing codes,
 * labels and amounts replaced by empty strings, 0.0 or false. Outgoing creation and eligibility
 * requests are built from a Transfer, and each one is serialized to JSON for debug logging. For
 * creation, the transfer's frequency code decides whether a unique or a standing block is
 * attached.
 */
package unnamed

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.PeriodicityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.StandingTransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.UniqueTransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.CreateTransferEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.CreditorEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.DebtorEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferEligibilityDetailBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferMethodBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.fulleligibility.CreateTransferFullEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.fulleligibility.TransferFullEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.fulleligibility.TransferFullEligibilityCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDateTime
import timber.log.Timber

/**
 * The injected filter is used only for stripAccents, which is applied to the creditor label and to
 * the remittance text before they go into requests.
 */
internal class TransferMapper constructor(private val editTextUtils: SeparatorInputFilter) {

    // ----- TRANSFER --------------------------------------------------------------------------------------------- //

    private fun withUniqueTransfer(
        internalTransfer: TransferBapi,
        transfer: Transfer,
        differed: Boolean
    ): TransferBapi {
        // Copies the request and attaches a unique-transfer block that carries only the start date
        // as UTC text, or null when dateStart is null. The frequency type is set to delayed when
        // differed is true and to immediate otherwise.
        return internalTransfer.copy(
            uniqueTransfer = UniqueTransferBapi(
                transfer.dateStart?.formatUtc()
            ),
            frequencyType = if (differed) {
                ShortTypologyBapi(
                    Frequency.DELAYED.code
                )
            } else {
                ShortTypologyBapi(
                    Frequency.IMMEDIATE.code
                )
            }
        )
    }

    private fun withStandingTransfer(
        internalTransfer: TransferBapi,
        transfer: Transfer
    ): TransferBapi {
        // Periodicity code and label are copied from the model, and each date is formatted only
        // when present, so a transfer without an end date keeps a null endDate.
        val standing = StandingTransferBapi(
            periodicity = PeriodicityBapi(
                transfer.periodicity.code,
                transfer.periodicity.label
            ),
            startDate = transfer.dateStart?.formatUtc(),
            endDate = transfer.dateEnd?.formatUtc()
        )
        return internalTransfer.copy(
            standingTransfer = standing,
            frequencyType = ShortTypologyBapi(
                Frequency.STANDING.code
            )
        )
    }

    // ----- INTERNAL TO TRANSFER --------------------------------------------------------------------------------- //

    fun toTransfer(transferBapi: TransferBapi): Transfer {
        // Missing id parts become empty strings, so a TransferId is always built, even from a
        // response that has none.
        val transferId = TransferId(
            id = transferBapi.transferId?.id ?: "",
            entityCode = transferBapi.transferId?.entityCode ?: ""
        )
        val creationDateTime = DateTimeTextParser.parse(transferBapi.creationDateTime)
        val debtorAccount = TransferAccount.FACTORY.fromDebtorCreditor(transferBapi.debtor)
        val creditorAccount = TransferAccount.FACTORY.fromDebtorCreditor(transferBapi.creditor)
        val transferType = TransferServiceType.fromCode(transferBapi.transferType?.code ?: "")
        // The code is kept as received, or empty when absent, while the label is looked up from
        // the Frequency enum; fromCode receives null here, not an empty string, when frequencyType
        // is missing.
        val frequency = TransferFrequency(
            transferBapi.frequencyType?.code ?: "",
            Frequency.fromCode(transferBapi.frequencyType?.code).label
        )
        val periodicity = TransferPeriodicity(
            transferBapi.standingTransfer?.periodicity?.code ?: "",
            transferBapi.standingTransfer?.periodicity?.label ?: ""
        )
        // A missing amount becomes 0.0 with an empty currency code rather than null.
        val amount = Amount(transferBapi.amount?.value ?: 0.0, transferBapi.amount?.currencyCode ?: "")
        val reason = transferBapi.remittanceInformation
        // The creditor's transfer label is stored as accountDebitLabel, and the request builders
        // below read that same field back as the creditor label, so a value survives the round
        // trip.
        val creditorName = transferBapi.creditor?.transferLabel
        val status = TransferStatus(
            transferBapi.transferStatus?.code ?: "",
            transferBapi.transferStatus?.label ?: ""
        )
        val dateStart = resolveExecutionDate(transferBapi)
        val dateEnd = DateTimeTextParser.parse(transferBapi.standingTransfer?.endDate)
        // A null alterability flag counts as not editable.
        val isAlterable = transferBapi.isAlterable ?: false
        return Transfer(
            transferId,
            creationDateTime,
            debtorAccount,
            creditorAccount,
            transferType,
            frequency,
            periodicity,
            amount,
            reason,
            accountDebitLabel = creditorName,
            status = status,
            dateStart = dateStart,
            dateEnd = dateEnd,
            isEditable = isAlterable
        )
    }

    // ----- INTERNAL TO ELIGIBILITY ITEMS ------------------------------------------------------------------------ //

    fun toEligibilityItems(bapiEligibilityList: HalResourceList<TransferEligibilityDetailBapi>): List<EligibilityItem> {
        val result = mutableListOf<EligibilityItem>()

        // Builds one EligibilityItem per HAL item, in order; an empty item list yields an empty
        // result, and a missing type code is passed to fromCode as an empty string.
        for (bapi in bapiEligibilityList.items) {
            val item = EligibilityItem()
            item.type = TransferServiceType.fromCode(bapi.transferType?.code ?: "")
            item.additionalInformation = bapi.additionalInformation
            item.transferExecutionDelay = bapi.transferExecutionDelay
            item.transferFeeAmount = bapi.transferFeeAmount
            result.add(item)
        }

        return result
    }

    fun toFullEligibility(bapiEligibility: TransferFullEligibilityBapi): EligibilityResult {
        // A missing characteristics, transfer method or P2P information level collapses to false
        // with empty additional information.
        val ptoPTransferEligibility = PtoPTransferEligibility(
            bapiEligibility.caracteristics?.transferMethod?.transferP2PInformation?.creditorP2PAdhesionIndicator
                ?: false,
            bapiEligibility.caracteristics?.transferMethod?.transferP2PInformation?.additionalInformation ?: ""
        )
        return EligibilityResult(ptoPTransferEligibility = ptoPTransferEligibility)
    }

    // ----- TO BAPI ---------------------------------------------------------------------------------------------- //

    fun toFullEligibilityRequest(transfer: Transfer): TransferFullEligibilityBapi {
        // The creditor gets the accent-stripped accountDebitLabel, or an empty string when it is
        // null, through toDebtorCreditorBapi, while the debtor goes through toCreditorBapi; the
        // transfer method is sent empty.
        val bapi = TransferFullEligibilityBapi(
            TransferFullEligibilityCharacteristicsBapi(
                CreateTransferFullEligibilityBapi(
                    creditor = Transfer.toDebtorCreditorBapi(
                        transfer.accountCreditor, editTextUtils.stripAccents(
                            transfer.accountDebitLabel ?: ""
                        )
                    ),
                    debtor = Transfer.toCreditorBapi(transfer.accountDebtor),
                    frequencyType = ShortTypologyBapi(transfer.frequency.code),
                    amount = AmountBapi(
                        transfer.amount.amount,
                        transfer.amount.currency
                    ),
                    transferType = ShortTypologyBapi(transfer.type.code)
                ),
                TransferMethodBapi()
            )
        )
        // The JSON string is built on every call, before Timber decides whether to log it.
        Timber.d("FULL ELIGIBILITY\n${jacksonObjectMapper().writeValueAsString(bapi)}")
        return bapi
    }

    fun toEligibilityRequest(transfer: Transfer, transferTypeList: List<TransferServiceType>): CreateTransferEligibilityBapi {
        val typeList = mutableListOf<ShortTypologyBapi>()
        // Each requested service type is converted in list order, so an empty list gives an empty
        // transferTypes list.
        for (type in transferTypeList) {
            typeList.add(TransferServiceType.toBapi(type))
        }

        // Both parties are described only by id and id type, with no labels.
        val bapi = CreateTransferEligibilityBapi(
            creditor = CreditorEligibilityBapi(
                transfer.accountCreditor.id,
                ShortTypologyBapi(
                    transfer.accountCreditor.idType.code,
                    transfer.accountCreditor.idType.label
                )
            ),
            debtor = DebtorEligibilityBapi(
                transfer.accountDebtor.id,
                ShortTypologyBapi(
                    transfer.accountDebtor.idType.code,
                    transfer.accountDebtor.idType.label
                )
            ),
            frequencyType = ShortTypologyBapi(transfer.frequency.code),
            amount = AmountBapi(
                transfer.amount.amount,
                transfer.amount.currency
            ),
            transferTypes = typeList
        )

        Timber.d("ELIGIBILITY\n${jacksonObjectMapper().writeValueAsString(bapi)}")
        return bapi
    }

    /**
     * The debug logging serializes with Jackson, whose writeValueAsString can throw
     * JsonProcessingException.
     */
    @Throws(JsonProcessingException::class)
    fun toCreationRequest(transfer: Transfer): TransferBapi {
        // Uses the transfer's own creation time when it is set, otherwise the current local time,
        // both formatted through formatUtc.
        val serverTime: String = transfer.creationDateTime?.formatUtc() ?: LocalDateTime.now().formatUtc()

        val base = TransferBapi()
        // Fills the fields shared by every frequency. The remittance text comes from the
        // accent-stripped accountCreditLabel, and transferStatus is left null.
        val bapi = base.copy(
            transferId = IdBapi(transfer.transferId.entityCode, transfer.transferId.id),
            creationDateTime = serverTime,
            debtor = Transfer.toCreditorBapi(transfer.accountDebtor),
            creditor = Transfer.toDebtorCreditorBapi(
                transfer.accountCreditor, editTextUtils.stripAccents(
                    transfer.accountDebitLabel ?: ""
                )
            ),
            amount = AmountBapi(transfer.amount.amount, transfer.amount.currency),
            remittanceInformation = editTextUtils.stripAccents(transfer.accountCreditLabel ?: ""),
            transferType = ShortTypologyBapi(transfer.type.code),
            transferStatus = null
        )

        // Example: a DELAYED code gets a unique block marked delayed and STANDING gets a standing
        // block. Any other code, IMMEDIATE or unknown, gets a unique block marked immediate, which
        // replaces the code the Transfer carried.
        val result = when (transfer.frequency.code) {
            Frequency.DELAYED.code -> {
                withUniqueTransfer(bapi, transfer, true)
            }

            Frequency.STANDING.code -> {
                withStandingTransfer(bapi, transfer)
            }

            else -> {
                withUniqueTransfer(bapi, transfer, false)
            }
        }
        Timber.d("CREATION\n${jacksonObjectMapper().writeValueAsString(result)}")
        return result
    }

    private fun resolveExecutionDate(bapi: TransferBapi): LocalDateTime? {
        // A standing transfer has no unique block, so its startDate is used; if both blocks are
        // absent, the parser receives null.
        val text = bapi.uniqueTransfer?.requestedExecutionDate ?: bapi.standingTransfer?.startDate
        return DateTimeTextParser.parse(text)
    }
}
