/*
 * Holds one transfer's editable state and answers questions about it from its frequency, service
 * type and status codes. The classification methods build on one another: isImmediate, isStanding
 * and isDateEndPast feed the PayLib, instant, closed and active checks, which in turn pick the
 * tracking page id and the frequency label. renderTemplate turns the fields into placeholder
 * Message values and passes them to render. The companion maps accounts onto DebtorCreditorBapi
 * and copies an edited Transfer's amount and dates onto an existing TransferBapi.
 */
package unnamed

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.DebtorCreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.StandingTransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.UniqueTransferBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import timber.log.Timber
import unnamed.StringResources.literal
import unnamed.StringResources.resource
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Defaults describe an immediate internal transfer with executed status and monthly periodicity;
 * most fields are vars so screens can edit the instance in place.
 */
data class Transfer(
    var transferId: TransferId = TransferId("", ""),
    var creationDateTime: LocalDateTime? = null,
    var accountDebtor: TransferAccount = TransferAccount(),
    var accountCreditor: TransferAccount = TransferAccount(),
    var type: TransferServiceType = TransferServiceType.INTERNAL,
    var frequency: TransferFrequency = TransferFrequency(Frequency.IMMEDIATE.code, Frequency.IMMEDIATE.label),
    var periodicity: TransferPeriodicity = TransferPeriodicity(Periodicity.MONTHLY.code, ""),
    var amount: Amount = Amount(),
    var accountCreditLabel: String? = null,
    var accountCreditReferenceLabel: String? = null,
    var accountDebitLabel: String? = null,
    val status: TransferStatus = TransferStatus(TransferStatusType.EXECUTED.code, ""),
    var dateStart: LocalDateTime? = null,
    var dateEnd: LocalDateTime? = null,
    val isEditable: Boolean = false,
    var categoryType: TransferCategoryType? = null,
    var operationType: TransferType? = null,
    var detailInformation: TransferDetailInformation? = null,
    var sepaInformation: SepaInformation? = null,
) {
    val trackingPageName: String
        get() {
            // The PayLib immediate check runs before the revolving credit check; anything matching
            // neither gets the generic confirmation page id.
            val pageId: String = if (isPayLibImmediate()) {
                "virements_application_Pageload_virement-3-virementpaylibok"
            } else if (isRevolvingCredit()) {
                "virements_application_Pageload_virement-3-virementok-CR"
            } else {
                "virements_application_Pageload_virement-3-virementok"
            }

            return pageId
        }

    /**
     * Owner and bank name each end with "</br>" when present, and the label name is followed by a
     * space before the reference resource. For example, owner "A", no bank and label "L" give
     * "A</br>L " concatenated with REFERENCELBL for the reference.
     */
    private fun formatAccount(account: TransferAccount): Message {
        val builder = StringBuilder()
        if (account.ownerLabelName.isNotEmpty()) {
            builder.append(account.ownerLabelName).append("</br>")
        }
        if (account.bankName.isNotEmpty()) {
            builder.append(account.bankName).append("</br>")
        }

        return if (account.labelName.isNotEmpty()) {
            concat(builder.append(account.labelName).append(" ").toString(), resource(ResourceStrings.REFERENCELBL, account.reference))
        } else {
            concat(builder.toString(), resource(ResourceStrings.REFERENCELBL, account.reference))
        }
    }

    /**
     * An empty label renders the NO_LABEL resource instead of an empty literal.
     */
    private fun toLabel(label: String): Message =
        if (label.isNotEmpty()) {
            literal(label)
        } else {
            resource(ResourceStrings.NO_LABEL)
        }

    fun isDelayed() = frequency.code == Frequency.DELAYED.code

    /**
     * A missing end date never counts as past.
     */
    fun isDateEndPast() = dateEnd?.isBefore(LocalDateTime.now()) ?: false

    fun isImmediate() = frequency.code == Frequency.IMMEDIATE.code

    fun isImmediateInstant() = isImmediate() && type.code == TransferServiceType.INSTANT.code

    fun isExecutedInstant() = status.code == TransferStatusType.EXECUTED.code && type.code == TransferServiceType.INSTANT.code

    fun isInternal() = type.code == TransferServiceType.INTERNAL.code

    /**
     * Every non-standing transfer is closed; a standing one is closed once deleted or once its end
     * date has passed.
     */
    fun isClosed() = !isStanding() || (isStanding() && status.code == TransferStatusType.DELETED.code) || isDateEndPast()

    fun isPayLibNotEnrolled(phoneNumberIsEnrolled: Boolean) = isPayLibImmediate() && !phoneNumberIsEnrolled

    fun isPayLibImmediate() = isImmediate() && type.code == TransferServiceType.PAYLIB.code

    fun isPayLibIp() = isPayLibImmediate() && operationType?.code == TransferType.IP.code

    fun isPayLibEnrolled(phoneNumberIsEnrolled: Boolean) = isPayLibImmediate() && phoneNumberIsEnrolled

    /**
     * For standing transfers this is the inverse of isClosed.
     */
    fun isActiveStanding() = isStanding() && status.code != TransferStatusType.DELETED.code && !isDateEndPast()

    fun isRevolvingCredit() = type.code == TransferServiceType.REVOLVING_CREDIT.code

    /**
     * Instant immediate transfers are excluded even though they are not internal.
     */
    fun isImmediateExternal() = isImmediate() && !isInternal() && !isImmediateInstant()

    fun isStanding() = frequency.code == Frequency.STANDING.code

    /**
     * Both deleted and refused statuses count, but only on standing transfers.
     */
    fun isStandingCancelled() = (status.code == TransferStatusType.DELETED.code || status.code == TransferStatusType.REFUSED.code) && isStanding()

    fun isWise() = type.code == TransferServiceType.WISE.code

    /**
     * Both accounts must qualify: a revolving credit debtor and a creditor allowed for direct
     * debit.
     */
    fun hasValidAccounts() = accountDebtor.isRevolvingCredit && accountCreditor.isAllowedForDirectDebit

    /**
     * Keys keep a literal dollar sign, so templates must use placeholders such as $transferId.
     */
    fun renderTemplate(template: String): Message {
        val vars = arrayListOf<Pair<String, Message>>()

        vars.add("\$transferId" to toLabel(transferId.id))
        vars.add("\$transferStatus" to toLabel(status.label))

        vars.add("\$transferAmount" to literal(amount.formatted()))

        // The reason shows only for external or third-party creditors or PayLib transfers;
        // otherwise, and when accountCreditLabel is null or empty, NO_LABEL is used.
        var reasonContent: Message = resource(ResourceStrings.NO_LABEL)
        if (accountCreditor.isExternalOrThirdParty || type.code == TransferServiceType.PAYLIB.code) {
            reasonContent = toLabel(accountCreditLabel ?: "")
        }
        vars.add("\$transferReason" to reasonContent)
        vars.add("\$transferReference" to toLabel(accountDebitLabel ?: ""))

        vars.add("\$transferFrequency" to getFrequencyLabel())
        vars.add("\$transferPeriodicity" to toLabel(periodicity.label))

        vars.add("\$startDate" to toLabel(dateStart?.formatDayFullMonthYear() ?: ""))
        vars.add("\$endDate" to toLabel(dateEnd?.formatDayFullMonthYear() ?: ""))

        // Immediate transfers title and date the entry from creationDateTime; scheduled ones use
        // dateStart.
        vars.add("\$transferTitleDate" to if (isImmediate()) {
            resource(ResourceStrings.TITLE_IMMEDIATE)
        } else {
            resource(ResourceStrings.TITLE_SCHEDULED)
        })

        vars.add(
            "\$transferDate" to if (isImmediate()) {
                toLabel(creationDateTime?.formatDayFullMonthYear() ?: "")
            } else {
                toLabel(dateStart?.formatDayFullMonthYear() ?: "")
            }
        )

        vars.add("\$creditor" to formatAccount(accountCreditor))
        vars.add("\$debtor" to formatAccount(accountDebtor))

        return render(template, vars.toMap())
    }

    /**
     * Executed instant transfers take precedence over PayLib immediate ones; all others use the
     * frequency's own label.
     */
    fun getFrequencyLabel(): Message = when {
        isExecutedInstant() -> resource(type.instantLabel)
        isPayLibImmediate() -> resource(type.payLibLabel)
        else -> resource(frequency.label)
    }

    /**
     * With no current end date the minimum is now; otherwise it is currentEnd advanced by one step
     * of the given periodicity via advanceDate.
     */
    fun computeMinDate(periodicityCode: String, currentEnd: LocalDateTime?): LocalDateTime {
        var minDate = LocalDateTime.now()
        if (currentEnd != null) {
            minDate = advanceDate(periodicityCode, currentEnd)
        }
        return minDate
    }

    /**
     * Standing is tested before delayed, so the first match decides the code.
     */
    fun getTransferModeCode() = when {
        isStanding() -> "permanent"
        isDelayed() -> "differe"
        else -> "immediat"
    }

    /**
     * Returns -1 when there is no end date. DAYS.between counts whole days and truncates, so an
     * end 36 hours ahead gives 1, and a past end gives a negative count.
     */
    fun daysUntilEnd(): Int {
        return if (dateEnd != null) {
            ChronoUnit.DAYS.between(LocalDateTime.now(), dateEnd).toInt()
        } else {
            -1
        }
    }

    // True for a standing transfer whose end date is 0 to 7 days away
    fun isWithinValidDays(): Boolean {
        // The -1 returned for a missing end date falls outside this range, so a standing transfer
        // without an end date is never in range.
        val validDayRange = 0..7
        return isStanding() &&
                daysUntilEnd() in validDayRange
    }

    companion object {
        /**
         * Unlike toCreditorBapi, this also carries the transfer label and the account reference.
         */
        fun toDebtorCreditorBapi(transferAccount: TransferAccount, transferLabel: String?) =
            DebtorCreditorBapi(
                id = transferAccount.id,
                idType = ShortTypologyBapi(transferAccount.idType.code, transferAccount.idType.label),
                transferLabel = transferLabel,
                ownerLabel = transferAccount.ownerLabelName,
                reference = transferAccount.reference,
                accountLabel = transferAccount.labelName
            )

        fun toCreditorBapi(transferAccount: TransferAccount) =
            DebtorCreditorBapi(
                id = transferAccount.id,
                idType = ShortTypologyBapi(transferAccount.idType.code, transferAccount.idType.label),
                ownerLabel = transferAccount.ownerLabelName,
                accountLabel = transferAccount.labelName
            )

        /**
         * The amount is always replaced. A standing transfer keeps periodicity and start date from
         * the existing standingTransfer and takes only its end date from newTransfer. A delayed
         * one gets a new requestedExecutionDate from dateStart. For other frequencies only the
         * amount changes.
         */
        @Throws(JsonProcessingException::class)
        fun updateTransferBapi(transferBapi: TransferBapi, newTransfer: Transfer): TransferBapi {

            var updatedTransferBapi = transferBapi.copy(amount = AmountBapi(
                newTransfer.amount.amount,
                newTransfer.amount.currency)
            )

            // Standing is checked first, so a transfer matching both codes is treated as standing.
            if (newTransfer.isStanding()) {
                val updatedStandingTransfer = StandingTransferBapi(
                    periodicity = transferBapi.standingTransfer?.periodicity,
                    startDate = transferBapi.standingTransfer?.startDate,
                    endDate = newTransfer.dateEnd?.formatUtc()
                )
                updatedTransferBapi = updatedTransferBapi.copy(standingTransfer = updatedStandingTransfer)
            } else if (newTransfer.isDelayed()) {
                val updatedUniqueTransfer = UniqueTransferBapi(
                    requestedExecutionDate = newTransfer.dateStart?.formatUtc()
                )
                updatedTransferBapi = updatedTransferBapi.copy(uniqueTransfer = updatedUniqueTransfer)
            }

            // The JSON is built only for the debug log, yet a serialization failure still throws
            // JsonProcessingException out of this method.
            val json = jacksonObjectMapper().writeValueAsString(updatedTransferBapi)
            Timber.d("Mise à jour : $json")

            return updatedTransferBapi
        }
    }
}
