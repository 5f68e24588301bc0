/*
 * Converts between the backend transfer request models and the domain Transfer in both directions.
 * toTransfer reads an interaction's characteristics into a Transfer. toCreditorDetail turns a
 * Payee into a creditor block. toRequestInteraction builds a request and then adds the schedule
 * chosen by the transfer's frequency code.
 */
package unnamed

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.PeriodicityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorDetailV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.StandingTransferRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRequestInteractionBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import timber.log.Timber
import java.time.LocalDateTime

class TransferRequestMapper(private val editTextUtils: SeparatorInputFilter) {

    /**
     * Returns null when characteristics is absent. Otherwise, missing nested codes and labels
     * become empty strings and a missing amount becomes 0.0, while remittanceInformation,
     * transferLabel and the dates stay nullable.
     */
    fun toTransfer(transferBapi: TransferRequestInteractionBapi): Transfer? {
        return transferBapi.characteristics?.let {
            val transferId = TransferId(
                    id = it.transferId?.id.orEmpty(),
                    entityCode = it.transferId?.entityCode.orEmpty()
            )

            val accountDebtor = TransferAccount.FACTORY.fromDebtorCreditor(it.debtor)
            val accountCreditor = TransferAccount.FACTORY.fromDebtorCreditor(it.creditor)
            val categoryType = TransferCategoryType.toPaymentType(it.categoryType?.code.orEmpty())
            // The same request-type code is stored as the frequency code and is also passed to
            // Frequency.fromCode to look up its label.
            val transferType = TransferFrequency(it.transferRequestType?.code.orEmpty(), Frequency.fromCode(it.transferRequestType?.code.orEmpty()).label)
            val periodicity = TransferPeriodicity(it.standingTransfer?.periodicity?.code.orEmpty(), it.standingTransfer?.periodicity?.label.orEmpty())
            val amount = Amount(it.amount?.value ?: 0.0, it.amount?.currencyCode.orEmpty())

            Transfer(
                    transferId = transferId,
                    accountDebtor = accountDebtor,
                    accountCreditor = accountCreditor,
                    type = categoryType,
                    frequency = transferType,
                    periodicity = periodicity,
                    amount = amount,
                    accountCreditReferenceLabel = it.remittanceInformation,
                    accountCreditLabel = it.creditor?.transferLabel,
                    status = TransferStatus(it.transferStatus?.code.orEmpty(), it.transferStatus?.label.orEmpty()),
                    dateStart = resolveExecutionDate(it),
                    dateEnd = DateTimeTextParser.toLocalDateTime(it.standingTransfer?.endDate),
                    categoryType = TransferCategoryType.fromCode(it.categoryType?.code.orEmpty()),
                    operationType = TransferType.fromCode(it.operationModeType?.code.orEmpty()),
                    detailInformation = buildFeeInformation(it)
            )
        }
    }

    fun toCreditorDetail(payee: Payee): CreditorDetailV2Bapi {
        // Removes every space, so "FR76 3000 6000" becomes "FR7630006000"; this value fills both
        // reference and iban.
        val cleanIban = payee.iban.replace(" ", "")
        val defaultTypology = CreditorDetailV2Bapi() // vide au début, on le remplit après
        // The typology is built from the EXTERNAL constant's code and enum name, so every payee
        // mapped here is sent as external.
        val typology = TransferCreditorType.EXTERNAL.let { ShortTypologyBapi(it.code, it.name) }

        return defaultTypology.copy(
                reference = cleanIban,
                ownerLabel = editTextUtils.stripAccents(payee.name),
                iban = cleanIban,
                type = typology,
                isOwner = payee.isOwner,
                countryCode = payee.countryCode?.toUpperFrench()
        )
    }

    fun toRequestInteraction(transfer: Transfer): TransferRequestInteractionBapi {

        val transferId = IdBapi(
                entityCode = transfer.transferId.entityCode,
                id = transfer.transferId.id
        )

        val debtor = Transfer.toCreditorBapi(transfer.accountDebtor)

        var creditor = transfer.accountCreditor
        // Null labels become empty strings before stripAccents, so both label values are non-null.
        val creditValueLabel = editTextUtils.stripAccents(transfer.accountDebitLabel ?: "")

        val debitValueLabel = editTextUtils.stripAccents(transfer.accountCreditLabel ?: "")

        val amount = AmountBapi(
                value = transfer.amount.amount,
                currencyCode = transfer.amount.currency
        )

        // The category and operation mode are derived from the whole Transfer through
        // fromTransfer, not from stored codes.
        val category: ShortTypologyBapi = TransferCategoryType.toBapi(TransferCategoryType.fromTransfer(transfer))

        val transferType = TransferType.toTypology(TransferType.fromTransfer(transfer))

        // This is the common request without a schedule; transferRequestType and any dates are
        // added by the frequency branch below.
        val transfer2 = TransferRequestBapi(
                transferId = transferId,
                debtor = debtor,
                creditor = Transfer.toDebtorCreditorBapi(creditor, creditValueLabel),
                remittanceInformation = debitValueLabel,

                categoryType = category,
                operationModeType = transferType,
                amount = amount
        )

        // DELAYED adds a requested execution date and STANDING adds a standing-transfer block. Any
        // other code, including an empty one, is sent as IMMEDIATE.
        val transfer3 = when (transfer.frequency.code) {
            Frequency.DELAYED.code  -> {
                applyDelayedSchedule(transfer2, transfer)
            }
            Frequency.STANDING.code -> {
                applyStandingSchedule(transfer2, transfer)
            }
            else                    -> {
                applyImmediateType(transfer2)
            }
        }

        val body = TransferRequestInteractionBapi(characteristics = transfer3)

        // A new mapper is created on every call, only to serialize the body for the debug log. The
        // body is returned as built, and any serialization exception propagates out of this
        // method.
        val kotlinObjectMapper = jacksonObjectMapper()
        val jsonString = kotlinObjectMapper.writeValueAsString(body)

        Timber.d("CREATION TRANSFER REQUEST V1\n$jsonString")


        return body
    }

    private fun applyImmediateType(transfer: TransferRequestBapi): TransferRequestBapi {
        return transfer.copy(
                transferRequestType = ShortTypologyBapi(
                        code = Frequency.IMMEDIATE.code
                )
        )
    }

    private fun applyDelayedSchedule(transfer: TransferRequestBapi, adaptation: Transfer): TransferRequestBapi {

        // A null dateStart leaves requestedExecutionDate null, but the type is still sent as
        // DELAYED.
        return transfer.copy(requestedExecutionDate = adaptation.dateStart?.formatUtc(), transferRequestType = ShortTypologyBapi(
                code = Frequency.DELAYED.code
        ))
    }

    private fun applyStandingSchedule(transfer: TransferRequestBapi, adaptation: Transfer): TransferRequestBapi {

        // The periodicity code and label are copied as they are. Start and end dates are each
        // formatted only when present and left null otherwise.
        val standingTransfer = StandingTransferRequestBapi(
                periodicity = PeriodicityBapi(adaptation.periodicity.code, adaptation.periodicity.label),
                startDate = adaptation.dateStart?.formatUtc(),
                endDate = adaptation.dateEnd?.formatUtc()
        )

        return transfer.copy(standingTransfer = standingTransfer, transferRequestType = ShortTypologyBapi(
                code = Frequency.STANDING.code
        ))
    }

    /**
     * The requested execution date takes precedence. A standing transfer's start date is used only
     * when it is missing, and when both are null, null is passed to the parser.
     */
    private fun resolveExecutionDate(bapi: TransferRequestBapi): LocalDateTime? {
        val executionDate = bapi.requestedExecutionDate ?: bapi.standingTransfer?.startDate
        return DateTimeTextParser.toLocalDateTime(executionDate)
    }

    /**
     * Each optional block is filled only when the backend sent it; absent ones keep the defaults
     * of a new TransferDetailInformation. A missing fee becomes an amount of 0.0 with an empty
     * currency.
     */
    private fun buildFeeInformation(transferRequestBapi: TransferRequestBapi): TransferDetailInformation {
        val properties = TransferDetailInformation()
        transferRequestBapi.iPInformation?.also {
            val amount = Amount(amount = it.feeAmount?.value ?: 0.0, currency = (it.feeAmount?.currencyCode ?: ""))
            properties.ipInformation = IpInformation(amount, it.transferExecutionDelay, it.additionalInformation)
        }

        transferRequestBapi.p2PInformation?.also {
            properties.ptopInformation = P2PInformation(additionalInformation = it.additionalInformation)

        }

        transferRequestBapi.transferWiseInformation?.also {
            properties.wiseInformation = TransferWiseInformation(it.additionalInformation)
        }

        return properties
    }
}
