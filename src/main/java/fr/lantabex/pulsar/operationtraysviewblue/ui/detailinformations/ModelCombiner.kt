package fr.lantabex.pulsar.operationtraysviewblue.ui.detailinformations

import unnamed.OperationDetails
import io.reactivex.rxjava3.functions.Function3

/**
 * Applies the expanded state of each section to the operation details.
 */
internal object ModelCombiner : Function3<OperationDetails, Boolean, Boolean,
        Boolean, Boolean, OperationDetails> {

    /**
     * Each flag drives one deposit group: summary to depositsToBeValidated, history to
     * depositsInError, details to depositsValidated, attachments to depositsCanceled. Only
     * isExpanded changes; other fields pass through.
     */
    fun combine(
        operationDetails: OperationDetails, isHistoryExtended: Boolean,
        isSummaryExtended: Boolean, isDetailsExtended: Boolean,
        isAttachmentsExtended: Boolean
    ): OperationDetails {

        val initialDeposits = operationDetails.depositsToBeValidated
        val summaryDeposits = initialDeposits.copy(isExpanded = isSummaryExtended)

        val initialHistory = operationDetails.depositsInError
        val historyDeposits = initialHistory.copy(isExpanded = isHistoryExtended)

        val initialDetails = operationDetails.depositsValidated
        val detailsDeposits = initialDetails.copy(isExpanded = isDetailsExtended)

        val initialAttachments = operationDetails.depositsCanceled
        val attachmentsDeposits = initialAttachments.copy(isExpanded = isAttachmentsExtended)

        return operationDetails.copy(
            depositsToBeValidated = summaryDeposits,
            depositsInError = historyDeposits,
            depositsValidated = detailsDeposits,
            depositsCanceled = attachmentsDeposits
        )
    }

    /**
     * Arguments are forwarded in the same order, so position, not name, decides which flag reaches
     * which group.
     */
    override fun a(
        details: OperationDetails,
        isHistoryExtended: Boolean,
        isSummaryExtended: Boolean,
        isDetailsExtended: Boolean,
        isAttachmentsExtended: Boolean
    ) = combine(
        details, isHistoryExtended, isSummaryExtended,
        isDetailsExtended, isAttachmentsExtended
    )
}
