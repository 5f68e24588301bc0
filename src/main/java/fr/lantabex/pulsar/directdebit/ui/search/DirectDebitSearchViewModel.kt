package fr.lantabex.pulsar.directdebit.ui.search

import unnamed.ModelSource
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DirectDebitUIModel
import unnamed.InitialState
import unnamed.NoOpState2
import unnamed.OnClickTransaction
import unnamed.ShowContent6

/**
 * DirectDebitSearchViewModel class
 */
class DirectDebitSearchViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase
) : BaseViewModel(dispatcherProvider, InitialState) {

    /**
     * Stores the transaction that has been clicked on and asks the screen to open its details
     */
    fun onTransactionClicked(directDebitUIModel: DirectDebitUIModel) {
        action {
            // The model is stored in the use case before the effect is sent, within the same
            // action.
            directDebitUseCase.directDebitUiModel = directDebitUIModel
            sendEffect(OnClickTransaction(directDebitUIModel))
        }
    }

    /**
     * Update state with the SearchView query
     */
    fun onSearchSubmitted(query: String) {
        // A submit follows the same path as a text change.
        onQueryTextChange(query)
    }

    /**
     * Update state with the direct debits matching the SearchView query
     */
    fun onQueryTextChange(newQuery: String) {
        action {
            val tnxs = directDebitUseCase.getDirectDebitsEntries(newQuery)
            // An empty result gives NoOpState2, unlike start(), which always emits ShowContent6,
            // even for an empty list.
            setState(if (tnxs.isEmpty()) NoOpState2 else ShowContent6(tnxs, directDebitUseCase.isPartiallySelected()))
        }
    }

    /**
     * Loads all direct debits in an action suspend method
     */
    fun start() {
        action {
            setState(
                ShowContent6(
                    directDebitUseCase.getDirectDebitsEntries(""),
                    directDebitUseCase.isPartiallySelected()
                )
            )
        }
    }
}
