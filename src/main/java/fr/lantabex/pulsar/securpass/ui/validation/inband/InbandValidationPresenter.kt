/*
 * Drives the inband confirmation screen for one transaction. showTitle stores the transaction id
 * and requests the inherited fingerprint prompt. start then loads the transaction, records its
 * analytics descriptors and begins validation. Each resulting state either confirms the operation
 * in the view or is kept for navigateBack. showTitle must run before start, and an
 * AwaitingValidation state must arrive before navigateBack.
 */
package fr.lantabex.pulsar.securpass.ui.validation.inband

import unnamed.mapTransaction
import unnamed.tagError
import unnamed.tagEvent
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.ui.validation.biometric.BiometricValidationPresenter
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction

import timber.log.Timber

import unnamed.AnalyticsTagger
import unnamed.ChannelType
import unnamed.EnrolmentMode
import unnamed.OperationType2
import unnamed.ProgressView2
import unnamed.SchedulerProvider
import unnamed.SecurPassTransaction
import unnamed.SecurPassTransactionRepository
import unnamed.SecurPassValidationViewModel
import unnamed.ServiceErrorType
import unnamed.TitledScreenView
import unnamed.ValidationState
import unnamed.prefixSecurPassLog

/**
 * In inband validation, we define 3 states.
 * - State 1 : Verify pin state
 * - State 2 : Activate biometric state (if biometric is allowed)
 * - State 3 : Finish the operation
 */
internal class InbandValidationPresenter(
    scheduler: SchedulerProvider,
    private val validationRepository: SecurPassTransactionRepository,
    private val tagManager: AnalyticsTagger,
    validationUseCase: SecurPassValidationViewModel,
    biometricManager: SecurPassBiometricManager
) : BiometricValidationPresenter<ProgressView2>(scheduler, tagManager, biometricManager, validationUseCase), TitledScreenView {

    /**
     * These are the analytics descriptors sent with the page-load tag in onVerifyPinState. Nothing
     * in this class reassigns usage, while loadTransaction fills transactionInfo and channel.
     */
    private var usage = EnrolmentMode.USAGE
    private var transactionInfo = OperationType2.UNDEFINED
    private var channel = ChannelType.UNDEFINED
    /**
     * showTitle sets this and start reads it, so calling start first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionId: String
    /**
     * Set only when an AwaitingValidation state arrives; navigateBack() before that throws.
     */
    private lateinit var verifyPinState: ValidationState.AwaitingValidation

    override fun start() {
        view.showLoader2()
        // The loader is hidden on both the success path and in onError. Only the retrieval call
        // gets onError, since startValidation is given a success handler alone.
        validationRepository.retrieveTransaction2(transactionId).execute({
            view.hideLoader()
            // This must run before startValidation so that transactionInfo and channel are set by
            // the time an AwaitingValidation state reaches the analytics tag.
            loadTransaction(it)
            validationUseCase.startValidation(it).execute(::dispatchVerifyResult)
        }, ::onError)
    }

    override fun navigateBack() {
        verifyPinState.run {
            view.showStatus(isBiometricAvailable, transaction.keyringId)
            if (isBiometricAvailable) {
                showBiometricForKeyring(transaction.keyringId)
            }
        }
    }

    private fun loadTransaction(transaction: SecurPassTransaction) {
        // A transaction without descriptionJson still goes through mapTransaction, which then
        // receives null.
        transactionInfo = mapTransaction(
            transaction.descriptionJson?.let { IcgAuthenticationTransaction.importFromJson(it) }
        )
        channel = ChannelType.INBAND
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable, "Error while retrieving transaction".prefixSecurPassLog())
        tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.fromThrowable(throwable))
        view.displayGenericError(throwable)
        view.hideLoader()
    }

    private fun dispatchVerifyResult(result: ValidationState) {
        // Any state other than AwaitingValidation or Validated is ignored, and the view is left
        // unchanged.
        when (result) {
            is ValidationState.AwaitingValidation -> onVerifyPinState(result)
            is ValidationState.Validated -> view.onConfirm()
            else -> Unit
        }
    }

    private fun onVerifyPinState(state: ValidationState.AwaitingValidation) {
        // A copy is kept so that navigateBack can rebuild the status and biometric prompt from its
        // keyring id and biometric flag.
        verifyPinState = state.copy()
        tagManager.tagEvent("securpass_application_Pageload_operationaconfirmer", usage, transactionInfo, channel)
        view.onCancel()
    }

    /**
     * This hook from the base presenter only records the confirmation analytics event.
     */
    override fun onCryptoAuthenticated() {
        tagManager.tagEvent("securpass_application_Pageload_operationconfirmee")
    }

    override fun showTitle(transactionId: String) {
        this.transactionId = transactionId
        requestFingerprintIfEnabled()
    }
}
