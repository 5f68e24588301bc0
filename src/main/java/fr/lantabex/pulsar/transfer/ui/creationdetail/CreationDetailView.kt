/*
 * Declares the calls a transfer creation detail screen must accept: a loader toggle, execution
 * dates, identifier, beneficiary and reference text, periodicity updates, error and dialog
 * handling, details display and back navigation.
 */
package fr.lantabex.pulsar.transfer.ui.creationdetail

import java.time.LocalDateTime
import unnamed.Frequency
import unnamed.Periodicity2
import unnamed.TransferCreationDetailView
import unnamed.ViewPresenter

interface CreationDetailView : ViewPresenter<TransferCreationDetailView> {

    fun showLoader()
    fun hideLoader()

    fun setFirstExecutionDate(date: LocalDateTime?)
    fun setLastExecutionDate(date: LocalDateTime?)

    fun showIdentifier(identifier: String)
    fun showBeneficiary(beneficiary: String)
    fun showReference(reference: String)

    /**
     * refresh defaults to false, so callers that omit it get the non-refresh path; what refresh
     * changes is left to implementations.
     */
    fun transferPeriodicityChanged(
        periodicity: Periodicity2,
        refresh: Boolean = false
    )

    fun showDefaultError()
    fun dismissDialog()

    fun showTransferDetails(frequency: Frequency)
    fun navigateBack()
}
