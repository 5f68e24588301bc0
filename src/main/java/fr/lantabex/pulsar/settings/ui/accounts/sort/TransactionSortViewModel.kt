package fr.lantabex.pulsar.settings.ui.accounts.sort

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.LoadingState
import unnamed.ModelSource
import unnamed.R
import unnamed.Result
import unnamed.UpdateResult
import unnamed.UserFunctionalPreferencesUseCase
import unnamed.stringResourceOf
import unnamed.errorDescription

class TransactionSortViewModel(
	dispatcherProvider: ModelSource,
	private val userFunctionalPreferencesUseCase: UserFunctionalPreferencesUseCase
) : BaseViewModel(dispatcherProvider, LoadingState()) {

	/**
	 * Both start false; start() overwrites them with the saved preference once it loads.
	 */
	private var sortedByAccounting = false
	private var selectedByAccounting = sortedByAccounting

	fun start() {
		// A failed load still emits the current values, so a Result state is shown.
		actionWithErrorHandler(
			action = {
				sortedByAccounting = userFunctionalPreferencesUseCase.isSortedByAccounting().await()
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
			selectedByAccounting = isAccounting
			emitSelection()
		}
	}

	// Second value tells whether the selection differs from the saved preference
	private suspend fun emitSelection() {
		setState(Result(selectedByAccounting, selectedByAccounting != sortedByAccounting))
	}

	fun updatePreference(isSortedByAccounting: Boolean) {
		action {
			setState(LoadingState(true))
			// toSingleDefault lets await() suspend until the write completes; success is reported
			// only after that.
			userFunctionalPreferencesUseCase.setSortedByAccounting(isSortedByAccounting).toSingleDefault(true).await()
			sendEffect(UpdateResult(true, stringResourceOf(R.string.common_updateSuccess)))
		}
	}

	/**
	 * Errors handled here become an unsuccessful UpdateResult; the screen shows its message and
	 * stays open.
	 */
	override suspend fun handleError(error: Throwable) = sendEffect(UpdateResult(false, error.errorDescription))

}
