/*
 * Keeps a pending filter, one status and a list of accounts, that starts as the use case's stored
 * filter and is changed by the row callbacks without touching storage. Saving writes the pending
 * values to the use case and emits the close effect, while resetting clears the stored filter at
 * once and rebuilds the rows. load() should run before a save, since the defaults null and empty
 * would otherwise be saved and clear the filter.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter

import unnamed.MandateStatus
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel

import unnamed.CompanyMandatesContent
import unnamed.CompanyMandatesFilterCloseEffect
import unnamed.DirectDebitAccountUIModel
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.StringResource
import unnamed.toMessage

class DirectDebitCompanyMandatesFilterViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
) : BaseViewModel(dispatcherProvider, InitialState) {

    private var selectedStatus: MandateStatus? = null
    private var selectedAccounts: List<DirectDebitAccountUIModel> = emptyList()

    private fun loadStatusAndAccounts() {
        // The stored filter is the pending selection until it is saved
        this.selectedAccounts = directDebitUseCase.selectedAccounts
        selectedStatus = directDebitUseCase.coreMandateFilter

        // Rows come in this order: status title, status choice, accounts title, then all accounts
        // with the current selection.
        action {
            val filterItems = listOf(
                FilterItem.Title(StringResource.filterStatusTitle.toMessage()),
                FilterItem.Status(directDebitUseCase.coreMandateFilter),
                FilterItem.Title(StringResource.filterAccountsTitle.toMessage()),
                FilterItem.Accounts(
                    directDebitAccounts = directDebitUseCase.getDirectDebitAccounts(),
                    accountsSelected = directDebitUseCase.selectedAccounts
                )
            )

            setState(
                CompanyMandatesContent(
                    filterItems
                )
            )
        }
    }

    /**
     * The cleared filter is stored immediately, so it stays cleared even if the screen is left
     * without saving.
     */
    fun onResetClicked() {
        directDebitUseCase.selectedAccounts = emptyList()
        directDebitUseCase.coreMandateFilter = null

        loadStatusAndAccounts()
    }

    fun onSaveClicked() {
        directDebitUseCase.coreMandateFilter = selectedStatus
        directDebitUseCase.selectedAccounts = selectedAccounts

        action {
            sendEffect(CompanyMandatesFilterCloseEffect)
        }
    }

    /**
     * Only the pending value changes; no state is emitted, so the list is not rebuilt.
     */
    fun saveAccountsSelected(accountsSelected: List<DirectDebitAccountUIModel>) {
        selectedAccounts = accountsSelected
    }

    fun saveStatusSelected(status: MandateStatus?) {
        selectedStatus = status
    }

    fun load() {
        loadStatusAndAccounts()
    }
}
