/*
 * Converts between the app's Transfer model and the banking API objects used to create a transfer
 * and to check its eligibility. toTransferRequest and toEligibilityRequest first build a base
 * payload from a Transfer. They then choose the delayed, standing or immediate shape from the
 * transfer's frequency code. toTransfer and toEligibilityResult read API responses back into
 * domain objects. Account ids go through the "<entityCode>-<id>" form both ways: toIdBapi splits
 * them and toTransfer joins them.
 */
package unnamed

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.PeriodicityBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.UniqueTransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferSepaInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.StandingTransferRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRequestV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRequestV2InteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.CreditorTransferRequestV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.EligibilityCreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.EligibilityDebtorBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.TransferEligibilityCharacteristicsV3Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v3.TransferEligibilityV3Bapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

import timber.log.Timber

import java.time.LocalDateTime

/**
 * The injected SeparatorInputFilter is used only by toTransferRequest, to strip accents from the
 * remittance and label texts before they are sent.
 */
class TransferMapper2(
    private val editTextUtils: SeparatorInputFilter
) {

    /**
     * Sets uniqueTransfer from dateStart and replaces frequencyType with the DELAYED code. Other
     * fields, including any standingTransfer already set, are carried over unchanged by copy.
     */
    private fun withDelayedTransfer(transferBapi: TransferRequestV2Bapi, transfer: Transfer): TransferRequestV2Bapi =
        transferBapi.copy(
            uniqueTransfer = toUniqueTransfer(transfer),
            frequencyType = delayedType()
        )

    /**
     * Eligibility version of withDelayedTransfer. It overwrites the frequencyType that
     * toEligibilityRequest already set from the transfer's code with one built from
     * Frequency.DELAYED.code.
     */
    private fun withDelayedEligibility(transferBapi: TransferEligibilityCharacteristicsV3Bapi, transfer: Transfer): TransferEligibilityCharacteristicsV3Bapi =
        transferBapi.copy(
            uniqueTransfer = toUniqueTransfer(transfer),
            frequencyType = delayedType()
        )

    /**
     * Sets standingTransfer (periodicity, start and end dates) and the STANDING frequency code.
     * uniqueTransfer is left as it was.
     */
    private fun withStandingTransfer(transferBapi: TransferRequestV2Bapi, transfer: Transfer): TransferRequestV2Bapi =
        transferBapi.copy(
            standingTransfer = toStandingTransferRequest(transfer),
            frequencyType = standingType()
        )

    private fun withStandingEligibility(transferBapi: TransferEligibilityCharacteristicsV3Bapi, transfer: Transfer): TransferEligibilityCharacteristicsV3Bapi =
        transferBapi.copy(
            standingTransfer = toStandingTransferRequest(transfer),
            frequencyType = standingType()
        )

    /**
     * For immediate transfers only frequencyType changes, so neither dateStart nor dateEnd reaches
     * the request.
     */
    private fun withImmediateTransfer(transferBapi: TransferRequestV2Bapi): TransferRequestV2Bapi =
        transferBapi.copy(
            frequencyType = immediateType()
        )

    /**
     * These three typology builders pass only a code. The label is whatever ShortTypologyBapi
     * gives when it is omitted.
     */
    private fun delayedType(): ShortTypologyBapi =
        ShortTypologyBapi(
            code = Frequency.DELAYED.code
        )

    private fun standingType(): ShortTypologyBapi =
        ShortTypologyBapi(
            code = Frequency.STANDING.code
        )

    private fun withImmediateEligibility(transferBapi: TransferEligibilityCharacteristicsV3Bapi): TransferEligibilityCharacteristicsV3Bapi =
        transferBapi.copy(
            frequencyType = immediateType()
        )

    private fun immediateType(): ShortTypologyBapi =
        ShortTypologyBapi(
            code = Frequency.IMMEDIATE.code
        )

    /**
     * Starts from an empty TransferDetailInformation and fills each of the three sections only
     * when the response carries it. A missing section keeps the default from
     * TransferDetailInformation().
     */
    private fun extractTransferInformation(transferRequestBapi: TransferRequestV2Bapi): TransferDetailInformation {
        val transferInformation = TransferDetailInformation()
        transferRequestBapi.ipInformation?.let {
            // A response without feeAmount still yields a fee: value 0.0 with an empty currency
            // code.
            transferInformation.ipInformation = IpInformation(
                fee = Amount(it.feeAmount?.value ?: 0.0, it.feeAmount?.currencyCode ?: ""),
                delay = it.transferExecutionDelay,
                additionalInformation = it.additionalInformation
            )
        }

        transferRequestBapi.p2pInformation?.let {
            transferInformation.ptopInformation = P2PInformation(
                additionalInformation = it.additionalInformation
            )
        }

        transferRequestBapi.revolvingCreditInformation?.let {
            transferInformation.revolvingCreditInformation = TransferRevolvingCreditInformation(
                totalCreditAmount = Amount.fromDto(it.totalCreditAmount),
                availableAmountAfterOperation = Amount.fromDto(it.availableAmountAfterOperation)
            )
        }

        return transferInformation
    }

    private fun extractExecutionDate(bapi: TransferRequestV2Bapi): LocalDateTime? {
        // The unique transfer's execution date wins over the standing start date. When both are
        // absent, null is passed on to DateTimeTextParser.
        val startDate = bapi.uniqueTransfer?.requestedExecutionDate ?: bapi.standingTransfer?.startDate
        // If uniqueTransfer exists but its requestedExecutionDate is null, the elvis still falls
        // through to standingTransfer.startDate. The choice therefore depends on which date is
        // set, not on which section is present.
        return DateTimeTextParser.parseDateTime(startDate)
    }

    /**
     * Creditor for the creation request. phoneNumber is filled only for phone-number accounts and
     * uses the whole unsplit account id as its value. ownerLabel is sent only when
     * useCreditorOwnerLabel is true.
     */
    private fun toCreditorTransferRequest(transferAccount: TransferAccount, useCreditorOwnerLabel: Boolean): CreditorTransferRequestV2Bapi {
        return CreditorTransferRequestV2Bapi(
            transferCreditorId = toIdBapi(transferAccount),
            creditorType = TransferType2.toShortTypology(transferAccount),
            rib = transferAccount.rib?.transferRib,
            iban = transferAccount.iban,
            bic = transferAccount.bic,
            phoneNumber = transferAccount.takeIf { it.isPhoneNumberType }?.let { PhoneBapi(value = it.id) },
            ownerLabel = if (useCreditorOwnerLabel) transferAccount.ownerLabelName else null
        )
    }

    /**
     * Same mapping as toCreditorTransferRequest, except the eligibility creditor never carries an
     * owner label.
     */
    private fun toEligibilityCreditor(transferAccount: TransferAccount): EligibilityCreditorBapi {
        return EligibilityCreditorBapi(
            transferCreditorId = toIdBapi(transferAccount),
            creditorType = TransferType2.toShortTypology(transferAccount),
            rib = transferAccount.rib?.transferRib,
            iban = transferAccount.iban,
            bic = transferAccount.bic,
            phoneNumber = transferAccount.takeIf { it.isPhoneNumberType }?.let { PhoneBapi(value = it.id) }
        )
    }

    /**
     * The debtor side has no creditor type or phone number, only the split id and the bank
     * coordinates.
     */
    private fun toEligibilityDebtor(transferAccount: TransferAccount): EligibilityDebtorBapi {
        return EligibilityDebtorBapi(
            transferDebtorId = toIdBapi(transferAccount),
            rib = transferAccount.rib?.transferRib,
            iban = transferAccount.iban,
            bic = transferAccount.bic,
        )
    }

    // Account ids are stored as "<entityCode>-<id>"
    private fun toIdBapi(transferAccount: TransferAccount): IdBapi {
        // Example: "A1-123" gives entityCode "A1" and id "123". The split happens at the first
        // hyphen, so "A-B-C" gives "A" and "B-C". With no hyphen, both calls return the whole
        // string, so entityCode and id are equal.
        return IdBapi(
            entityCode = transferAccount.id.substringBefore("-"),
            id = transferAccount.id.substringAfter("-")
        )
    }

    /**
     * A null dateStart leaves requestedExecutionDate null. Otherwise the date is sent in its
     * formatUtc form.
     */
    private fun toUniqueTransfer(transfer: Transfer): UniqueTransferBapi {
        return UniqueTransferBapi(
            requestedExecutionDate = transfer.dateStart?.formatUtc()
        )
    }

    /**
     * Periodicity is always sent, taken from transfer.periodicity. Start and end dates are each
     * optional and formatted with formatUtc.
     */
    private fun toStandingTransferRequest(transfer: Transfer): StandingTransferRequestBapi {
        return StandingTransferRequestBapi(
            periodicity = transfer.periodicity.let { PeriodicityBapi(code = it.code, label = it.label) },
            startDate = transfer.dateStart?.formatUtc(),
            endDate = transfer.dateEnd?.formatUtc(),
        )
    }

    /**
     * Returns null when the response has no characteristics. Otherwise every missing code or text
     * becomes an empty string before it is looked up.
     */
    fun toTransfer(transferBapi: TransferRequestV2InteractionBapi): Transfer? {
        return transferBapi.characteristics?.let {
            Transfer(
                transferId = TransferId(
                    id = it.transferId?.id.orEmpty(),
                    entityCode = it.transferId?.entityCode.orEmpty()
                ),
                accountDebtor = TransferAccount(id = "${it.debtor?.transferDebtorId?.entityCode}-${it.debtor?.transferDebtorId?.id}"),
                accountCreditor = TransferAccount(id = "${it.creditor?.transferCreditorId?.entityCode}-${it.creditor?.transferCreditorId?.id}"),
                type = TransferCategoryType.toPaymentType(it.categoryType?.code.orEmpty()),
                frequency = TransferFrequency(
                    code = it.frequencyType?.code.orEmpty(),
                    label = Frequency.fromCode(it.frequencyType?.code.orEmpty()).label
                ),
                periodicity = TransferPeriodicity(
                    code = it.standingTransfer?.periodicity?.code.orEmpty(),
                    label = it.standingTransfer?.periodicity?.label.orEmpty()
                ),
                amount = Amount(it.amount?.value ?: 0.0, it.amount?.currencyCode ?: ""),
                accountCreditReferenceLabel = it.remittanceInformation,
                accountCreditLabel = if (it.transferLabel.isNullOrEmpty()) it.customizedTransferLabel else it.transferLabel,
                dateStart = extractExecutionDate(it),
                dateEnd = DateTimeTextParser.parseDateTime(it.standingTransfer?.endDate),
                categoryType = TransferCategoryType.fromCode(it.categoryType?.code.orEmpty()),
                operationType = TransferType.fromCode(it.inboundTransferOperationModeType?.code.orEmpty()),
                detailInformation = extractTransferInformation(it)
            )
        }
    }

    /**
     * Always returns an EligibilityResult, even when characteristics or eligibilityResult is
     * missing. Each field is set only when its response section is present, and the rest keep
     * their defaults.
     */
    fun toEligibilityResult(bapiEligibility: TransferEligibilityV3Bapi): EligibilityResult {
        val er = EligibilityResult()
        bapiEligibility.characteristics?.eligibilityResult?.let {
            // eligible is true only when the adhesion indicator is exactly true. Both null and
            // false give false.
            it.transferP2PInformation?.let { info ->
                er.ptoPTransferEligibility = PtoPTransferEligibility(
                    eligible = info.creditorP2PAdhesionIndicator == true,
                    additionalInfo = info.additionalInformation.orEmpty()
                )
            }

            it.ipInformation?.let { ipInfo ->
                er.ipEligibility = IpEligibility(
                    fee = Amount(ipInfo.feeAmount?.value ?: 0.0, ipInfo.feeAmount?.currencyCode ?: ""),
                    delay = ipInfo.transferExecutionDelay,
                    additionalInformation = ipInfo.additionalInformation
                )
            }

            it.revolvingCreditInformation?.let { rc ->
                er.revolvingCreditEligibility = RevolvingCreditEligibility(
                    availableAmount = Amount.fromDto(rc.monthlyPaymentInsurance),
                    duration = rc.duration,
                    totalAmountLeftToOperation = Amount.fromDto(rc.requestCreditCost),
                    totalAmountLeftMonthly = Amount.fromDto(rc.totalMonthlyPaymentInsurance),
                    revolvingCreditCost = Amount.fromDto(rc.insuranceCost),
                    tae = rc.taeg
                )
            }

            // transferType is set only when the operation mode is present. A null code is turned
            // into an empty string before TransferType.fromCode.
            it.outboundTransferOperationModeType?.let { tp ->
                er.transferType = TransferType.fromCode(tp.code.orEmpty())
            }
        }
        return er
    }

    /**
     * The category is sent by first resolving the transfer's category code with fromCode and then
     * converting it with toBapi. The operation mode comes from the argument, not from the
     * transfer.
     */
    fun toEligibilityRequest(transfer: Transfer, operationModeTypeEnum: TransferType): TransferEligibilityV3Bapi {
        val request = TransferEligibilityCharacteristicsV3Bapi(
            creditor = toEligibilityCreditor(transfer.accountCreditor),
            debtor = toEligibilityDebtor(transfer.accountDebtor),
            transferCategoryType = TransferCategoryType.toBapi(TransferCategoryType.fromCode(transfer.categoryType?.code.orEmpty())),
            amount = AmountBapi(value = transfer.amount.amount, currencyCode = transfer.amount.currency),
            frequencyType = ShortTypologyBapi(code = transfer.frequency.code),
            inboundTransferOperationModeType = TransferType.toTypology(operationModeTypeEnum)
        )
        // Only the exact DELAYED and STANDING codes get dated sections. Any other code, including
        // an empty or unknown one, takes the immediate shape.
        val withFrequency = when (transfer.frequency.code) {
            Frequency.DELAYED.code -> withDelayedEligibility(request, transfer)
            Frequency.STANDING.code -> withStandingEligibility(request, transfer)
            else -> withImmediateEligibility(request)
        }

        val v3 = TransferEligibilityV3Bapi(withFrequency)
        // The JSON is built with a new mapper on every call, before Timber.d is invoked, whether
        // or not anything is logged.
        Timber.d("ELIGIBILITY V3\n${jacksonObjectMapper().writeValueAsString(v3)}")
        return v3
    }

    /**
     * The returned request wraps the base payload after the frequency step. Inside with(transfer),
     * bare names and this refer to the transfer.
     */
    fun toTransferRequest(transfer: Transfer, useCreditorOwnerLabel: Boolean): TransferRequestV2InteractionBapi {
        with(transfer) {
            // remittanceInformation comes from accountCreditLabel. Both transferLabel and
            // customizedTransferLabel come from accountDebitLabel. Null labels become empty
            // strings, and accents are stripped from all three.
            val requestV2 = TransferRequestV2Bapi(
                transferId = IdBapi(entityCode = transferId.entityCode, id = transferId.id),
                debtor = toEligibilityDebtor(accountDebtor),
                creditor = toCreditorTransferRequest(accountCreditor, useCreditorOwnerLabel),
                remittanceInformation = editTextUtils.stripAccents(accountCreditLabel.orEmpty()),
                transferLabel = editTextUtils.stripAccents(accountDebitLabel.orEmpty()),
                customizedTransferLabel = editTextUtils.stripAccents(accountDebitLabel.orEmpty()),
                amount = AmountBapi(value = amount.amount, currencyCode = amount.currency),
                categoryType = TransferCategoryType.toBapi(TransferCategoryType.fromTransfer(this)),
                inboundTransferOperationModeType = TransferType.toTypology(TransferType.fromTransfer(this)),
                sepaInformation = sepaInformation?.let {
                    // The SEPA block is sent only when sepaInformation exists. categoryPurposeType
                    // is added only when its code is non-null, and its label may still be null.
                    TransferSepaInformationBapi(
                        endToEndReference = it.endToEndReference,
                        debtorReferenceLabel = it.issuerTransferReference,
                        creditorReferenceLabel = it.recipientTransferReference,
                        instructionReference = it.instructionReference,
                        categoryPurposeType = it.categoryPurposeTypeCode?.let { code ->
                            ShortTypologyBapi(
                                code = code,
                                label = it.categoryPurposeTypeLabel
                            )
                        }
                    )
                }
            )

            // Same dispatch as in toEligibilityRequest: immediate is the fallback for every code
            // other than DELAYED and STANDING.
            val requestWithFrequency: TransferRequestV2Bapi = when (transfer.frequency.code) {
                Frequency.DELAYED.code -> withDelayedTransfer(requestV2, this)
                Frequency.STANDING.code -> withStandingTransfer(requestV2, this)
                else -> withImmediateTransfer(requestV2)
            }
            val v2 = TransferRequestV2InteractionBapi(requestWithFrequency)
            // As in the eligibility path, the request is serialized for the debug log on every
            // call.
            Timber.d("CREATION TRANSFER REQUEST V2\n${jacksonObjectMapper().writeValueAsString(v2)}")
            return v2
        }
    }
}
