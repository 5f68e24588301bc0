/*
 * Keeps two flags: the saved sort preference and the user's current pick. Each change emits a
 * Selection state that the screen renders. start reads the saved value once and resets the pick to
 * it. updatePreference shows loading, then either sends a success effect or emits the selection
 * again before rethrowing. Errors reach handleError as a failed UpdateResult.
 */
package fr.lantabex.pulsar.settings.ui.accounts.sort

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.ModelSource
import unnamed.R
import unnamed.UpdateResult
import unnamed.UserPreferencesManager
import unnamed.stringResourceOf
import unnamed.errorDescription

class TransactionSortViewModel(
	dispatcherProvider: ModelSource,
	private val userFunctionalPreferencesUseCase: UserPreferencesManager
) : BaseViewModel(dispatcherProvider, TransactionSortState.Loading()) {

	/**
	 * The value last read from preferences; Selection compares the current pick against it.
	 */
	private var sortedByAccounting = false
	private var selectedByAccounting = sortedByAccounting

	fun start() {
		// A failed load still emits the current values, so a Selection state is shown.
		actionWithErrorHandler(
			action = {
				sortedByAccounting = userFunctionalPreferencesUseCase.observeTransactionsOrdering().await()
				selectedByAccounting = sortedByAccounting
				emitSelection()
			},
			onError = {
				emitSelection()
			}
		)
	}

	fun onSelectionChanged(isAccounting: Boolean) {
		action {
			// For example, saved true and a pick of false emit Selection(false, true); picking
			// true again emits Selection(true, false).
			selectedByAccounting = isAccounting
			emitSelection()
		}
	}

	// Second value tells whether the selection differs from the saved preference
	private suspend fun emitSelection() {
		setState(TransactionSortState.Selection(selectedByAccounting, selectedByAccounting != sortedByAccounting))
	}

	fun updatePreference(isSortedByAccounting: Boolean) {
		action {
			setState(TransactionSortState.Loading(true))
			try {
				userFunctionalPreferencesUseCase.updateTransactionsOrdering(isSortedByAccounting).toSingleDefault(true).await()
			} catch (e: Throwable) {
				// Restores the Selection state after the Loading state, so the screen is not left
				// loading.
				emitSelection()
				throw e
			}
			sendEffect(UpdateResult(true, stringResourceOf(R.string.common_updateSuccess)))
		}
	}

	/**
	 * Turns any error into a failed UpdateResult whose description the screen shows.
	 */
	override suspend fun handleError(error: Throwable) = sendEffect(UpdateResult(false, error.errorDescription))

}
