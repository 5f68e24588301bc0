/*
 * Drives an account filter screen whose selection is kept both as the selectedLabels id list and
 * as isSelected flags on the use case's accounts. start loads the accounts and seeds the list;
 * onAccountSelected edits the list and republishes content; onValidateClicked writes the list back
 * onto the accounts, tags analytics, then emits an effect.
 */
package fr.lantabex.pulsar.directdebit.ui.filter

import unnamed.ModelSource
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AnalyticsTagger
import unnamed.DirectDebitAccountUIModel
import unnamed.EmptyIdentity

internal class DirectDebitFilterViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
): BaseViewModel(dispatcherProvider, FilterState.IdleState) {

    private var selectedLabels = mutableListOf<String>()

    fun onAccountSelected(account: DirectDebitAccountUIModel) {
        action {
            if (account.isSelected) {
                selectedLabels.add(account.id)
                selectedLabels.contains(account.id)
            } else {
                // removeAll drops every copy of the id, so an id added more than once is cleared
                // by a single deselect.
                selectedLabels.removeAll { it == account.id }
            }
            // Validate stays enabled while at least one id remains in the list.
            setState(FilterState.ShowContent(directDebitUseCase.accounts, selectedLabels.isNotEmpty()))
        }
    }

    fun onValidateClicked() {
        // Commits the pending selection: accounts whose id is in the list become selected and all
        // others are cleared.
        directDebitUseCase.accounts.forEach { account->
            account.isSelected = account.id in selectedLabels
        }
        // The label reads selected : total, so 2 of 5 accounts selected gives "2 : 5 : filtre
        // actif".
        tagManager.tag(
            "moyensdepaiement_application_Clickevent_moyensdepaiement_prelevements_accueil",
            *arrayOf(
                "clic.libelle" to "${directDebitUseCase.accounts.count { it.isSelected }} : ${directDebitUseCase.accounts.size} : filtre actif"
            ),
            customPrefix = ""
        )
        action {
            sendEffect(EmptyIdentity)
        }
    }

    fun start() {
        actionWithErrorHandler(
            {
                val accounts = directDebitUseCase.getOrFetchAccounts()
                val validateEnabled = directDebitUseCase.accounts.any { it.isSelected }
                setState(FilterState.ShowContent(accounts, validateEnabled))
                // Seeds the list from flags already set, so later toggles start from the committed
                // selection.
                selectedLabels.addAll(directDebitUseCase.accounts.filter { it.isSelected }.map { it.id })
            },
            {
                setState(FilterState.ErrorState)
            }
        )
    }

}
