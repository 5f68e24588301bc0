/*
 * Merges a loaded detail model with four section-expansion flags and serves as the combiner
 * function of an RxJava combineLatest. apply forwards its five arguments to combine in the same
 * order. combine returns a copy of the model in which the isExpanded flag of each of the four
 * deposit sections is replaced.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.detailinformations

import unnamed.OperationTraysViewDetailInformationModel
import io.reactivex.rxjava3.functions.Function5

/**
 * Applies the expanded state of each section to the operation details.
 */
internal object ModelCombiner : Function5<OperationTraysViewDetailInformationModel, Boolean, Boolean,
        Boolean, Boolean, OperationTraysViewDetailInformationModel> {

    /**
     * Each flag maps to a section by parameter: isSummaryExtended to depositsToBeValidated,
     * isHistoryExtended to depositsInError, isDetailsExtended to depositsValidated and
     * isAttachmentsExtended to depositsCanceled. Other fields come unchanged from
     * operationDetails.
     */
    fun combine(
        operationDetails: OperationTraysViewDetailInformationModel, isHistoryExtended: Boolean,
        isSummaryExtended: Boolean, isDetailsExtended: Boolean,
        isAttachmentsExtended: Boolean
    ): OperationTraysViewDetailInformationModel {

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
     * Parameter positions follow the order of the sources given to combineLatest, so the first
     * Boolean stream feeds isHistoryExtended.
     */
    override fun apply(
        details: OperationTraysViewDetailInformationModel,
        isHistoryExtended: Boolean,
        isSummaryExtended: Boolean,
        isDetailsExtended: Boolean,
        isAttachmentsExtended: Boolean
    ) = combine(
        details, isHistoryExtended, isSummaryExtended,
        isDetailsExtended, isAttachmentsExtended
    )
}
