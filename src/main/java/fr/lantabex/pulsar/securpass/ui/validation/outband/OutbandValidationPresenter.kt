/*
 * Drives the out-of-band confirmation screen: it fetches pending transactions into a shared queue,
 * takes them from it one at a time, and reacts to each validation state emitted for the one shown.
 * retrieveTransactions fills outbandCache, then displayFirstTransaction takes from the queue,
 * starts PIN validation, and routes every emitted ValidationState through handleState to the view.
 * That view may show details, a PIN entry with optional biometrics, a result, or an end status.
 * currentTransaction and validationState are shared between these paths, and validationState makes
 * goBack start only one cancel until a cancel callback resets it. Forgotten-password operations
 * are cancelled without user action, and the screen then moves to the next queued entry or closes.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband

import unnamed.tagError
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.ui.validation.biometric.BiometricValidationPresenter
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgGenericTransaction
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.ConfirmationStatus
import unnamed.ConfirmOperationOutbandPresenterContract
import unnamed.GenericOperationType
import unnamed.ConfirmOperationOutbandView
import unnamed.PendingTransactionManager
import unnamed.PendingTransactionQueue
import unnamed.ProcessingState
import unnamed.RequestStatus
import unnamed.SchedulerProvider
import unnamed.SecurPassNotifier
import unnamed.SecurPassTransaction
import unnamed.SecurPassValidationViewModel
import unnamed.ServiceErrorType
import unnamed.ValidationState
import unnamed.prefixSecurPassLog

class OutbandValidationPresenter(
	scheduler: SchedulerProvider,
	private val retrievePendingTransactionUseCase: PendingTransactionManager,
	private val notificationCreator: SecurPassNotifier,
	private val tagManager: AnalyticsTagger,
	private val outbandCache: PendingTransactionQueue,
	validationUseCase: SecurPassValidationViewModel,
	biometricManager: SecurPassBiometricManager
) : BiometricValidationPresenter<ConfirmOperationOutbandView>(scheduler, tagManager, biometricManager, validationUseCase), ConfirmOperationOutbandPresenterContract {

	/**
	 * Transaction now on screen, null until the first take; it is passed to the queue as the
	 * previous transaction and read by goBack and title.
	 */
	private var currentTransaction: SecurPassTransaction? = null


	/**
	 * goBack sets VALIDATION_PROCESSING while a cancel runs; showDeniedState or showGenericError
	 * puts it back to DEFAULT, so back presses during a cancel do nothing.
	 */
	private var validationState = ProcessingState.DEFAULT

	/**
	 * Runs for every value from startPinValidation; it first hides the loader that
	 * displayFirstTransaction showed.
	 */
	private fun handleState(state: ValidationState) {
		view.hideLoader()
		when (state) {
			is ValidationState.Pending -> handleAuthenticationTransaction(state)
			is ValidationState.AwaitingValidation -> {
				// The PIN fragment appears in every AwaitingValidation state; the biometric prompt
				// is added only when available, for the transaction's keyring.
				view.showPinFragment(state.isBiometricAvailable)
				if (state.isBiometricAvailable) {
					showBiometricForKeyring(state.transaction.keyringId)
				}
			}
			is ValidationState.Validated -> view.launchResult()
			is ValidationState.Finished -> finishShown(state.status)
		}
	}

	/**
	 * Asks the queue through findCachedTransaction; a non-null answer leads to
	 * displayFirstTransaction, a null answer closes the screen.
	 */
	private fun displayOrFinish() {
		notificationCreator.cancelNotification()
		if (findCachedTransaction(currentTransaction) != null) {
			displayFirstTransaction()
		} else {
			view.finish()
		}
	}

	private fun prepareView() {
		// Drops the previous validation stream so an earlier transaction's states can no longer
		// reach handleState.
		clearSubscriptions()

		requestFingerprintIfEnabled()
	}

	/**
	 * On success the queue update and display run on the UI thread because both touch the view; on
	 * failure the loader is hidden and a technical error shown.
	 */
	private fun retrieveTransactions(pageToken: String) {

		view.showLoader()
		Timber.i("retrieveAllTransactions $pageToken".prefixSecurPassLog())
		val transactionObservable: (List<SecurPassTransaction>) -> Unit = { transactions ->
			view.runOnUiThread {
				outbandCache.addPendingTransactions(transactions)
				displayFirstTransaction()
			}
		}
		val throwableObservable: (Throwable) -> Unit = {
			view.hideLoader()
			showTechnicalError(it)
		}

		retrievePendingTransactionUseCase.fetchPendingTransactions(pageToken).subscribeSingle(
			transactionObservable,
			throwableObservable
		)
	}


	/**
	 * Success and failure both end in displayOrFinish; only the log message differs.
	 */
	private fun cancelForgottenPasswordTransaction(state: ValidationState.Pending) {
		validationUseCase.loadTransaction(state.transaction.id).subscribeCompletable(
			{
				displayOrFinish()
				Timber.e(Throwable("Outband forgot password SecurPass transaction is cancelled".prefixSecurPassLog()))
			},
			{
				displayOrFinish()
				Timber.e(it, "Error on outband forgot password SecurPass transaction".prefixSecurPassLog())
			}
		)
	}

	/**
	 * Called from goBack: success ends the screen with DENIED, failure shows an error whose
	 * callback moves on or closes.
	 */
	private fun cancelTransaction(transaction: SecurPassTransaction) {

		validationUseCase.loadTransaction(transaction.id).subscribeCompletable(
			{ showDeniedState() },
			{ showGenericError(it) }
		)
	}

	/**
	 * If the queue yields nothing, a technical error with an IllegalStateException is shown
	 * instead of a transaction.
	 */
	private fun displayFirstTransaction() {
		Timber.d("DisplayFirstTransaction".prefixSecurPassLog())

		prepareView()

		findCachedTransaction(currentTransaction)?.also { transaction ->
			Timber.d("DisplayFirstTransaction ${transaction.descriptionJson} retrieved".prefixSecurPassLog())

			currentTransaction = transaction
			view.showLoader()
			// The loader stays visible until handleState receives the first state.
			validationUseCase.startPinValidation(transaction).subscribeObservable({ handleState(it) })
		}
			?: showTechnicalError(java.lang.IllegalStateException("La transaction ne devrait pas être null"))
	}

	/**
	 * The forgotten-password check comes first; otherwise the request status decides, for example
	 * FINISHED gives EXPIRED, CANCELLED gives DENIED and any other status shows the details.
	 */
	private fun handleAuthenticationTransaction(state: ValidationState.Pending) {
		// Parse the transaction description to detect its operation type
		val outbandTransaction =
			state.transaction.descriptionJson?.let { IcgAuthenticationTransaction.importFromJson(it) }

		if (outbandTransaction is IcgGenericTransaction && outbandTransaction.bpceId == GenericOperationType.FORGOTTEN_PASSWORD.id) {
			cancelForgottenPasswordTransaction(state)
		} else {
			when (state.transaction.state) {
				RequestStatus.CANCELLED,
				RequestStatus.FINISHED -> {
					finishShown(
						if (state.transaction.state == RequestStatus.FINISHED)
							ConfirmationStatus.EXPIRED
						else
							ConfirmationStatus.DENIED
					)
				}
				else -> view.showTransactionDetails(state.transaction)
			}
		}
	}

	/**
	 * Tags the error for analytics, then shows it with no callback, so the screen stays where it
	 * is.
	 */
	private fun showTechnicalError(e: Throwable) {
		tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
		view.displayGenericError(e)
	}

	private fun showGenericError(e: Throwable) {
		validationState = ProcessingState.DEFAULT
		view.hideToaster()
		// Dismissing the error moves to the next queued transaction or closes the screen.
		view.displayGenericError(e, callback = { displayOrFinish() })
	}

	private fun showDeniedState() {
		validationState = ProcessingState.DEFAULT
		view.hideToaster()
		finishShown(ConfirmationStatus.DENIED)
	}

	/**
	 * Acts only in DEFAULT; if no transaction is shown it just logs and validationState stays
	 * DEFAULT.
	 */
	override fun goBack() {
		if (validationState == ProcessingState.DEFAULT) {
			notificationCreator.cancelNotification()
			if (currentTransaction != null) {
				view.showToasterMessage()
				validationState = ProcessingState.VALIDATION_PROCESSING
				cancelTransaction(currentTransaction!!)
			} else {
				Timber.e("Transaction should not be null".prefixSecurPassLog())
			}
		}
	}

	/**
	 * A page token triggers a fetch of that page; a null token redisplays from the queue already
	 * held.
	 */
	override fun showErrorMessage(pageToken: String?) {
		pageToken?.let { retrieveTransactions(it) }
			?: displayFirstTransaction()
	}

	/**
	 * The shown transaction ended: this screen closes as the result screen opens, so no result comes back to take it
	 * out of the queue; it leaves it now (the next operation's screen would show it again).
	 */
	private fun finishShown(status: ConfirmationStatus) {
		findCachedTransaction(currentTransaction)
		view.onOperationFinished(status)
	}

	/**
	 * Every lookup goes through takeNextTransaction with the transaction shown before; callers
	 * read null as nothing left.
	 */
	private fun findCachedTransaction(previousSecurPassTransaction: SecurPassTransaction?): SecurPassTransaction? {
		return outbandCache.takeNextTransaction(previousSecurPassTransaction)
	}

	override fun showEmpty() {
		displayOrFinish()
	}

	/**
	 * Empty string when no transaction is shown or it has no keyringId.
	 */
	override val title: String
		get() = currentTransaction?.keyringId.orEmpty()
}
