package fr.lantabex.pulsar.securpass.ui.forgot

import unnamed.tagEvent
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import timber.log.Timber
import unnamed.ActionCategory
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ChannelType
import unnamed.EnrolmentMode
import unnamed.ForgotPinView
import unnamed.NotificationActionView
import unnamed.PendingTransactionManager
import unnamed.SchedulerProvider
import unnamed.OperationType2
import unnamed.TransactionQueue
import unnamed.UserParametersUpdater
import unnamed.prefixSecurPassLog

/**
 * Forgot pin presenter
 * @property retrievePendingTransactionsUseCase [PendingTransactionManager] - Retrieves and cancels the pending
 * transactions of a keyring
 * @property tagManager [AnalyticsTagger] - Used to tag the page load
 * @property securPassLoggedUserController [UserParametersUpdater] - Clears the session of a keyring
 * @property securPassOutbandCache [TransactionQueue] - The outband transaction cache, cleared on start
 */
internal class ForgotPinPresenter(scheduler: SchedulerProvider,
                                  private val retrievePendingTransactionsUseCase: PendingTransactionManager,
                                  private val tagManager: AnalyticsTagger,
                                  private val securPassLoggedUserController: UserParametersUpdater,
                                  private val securPassOutbandCache: TransactionQueue,
                                  private val processContextType: ProcessContextType)
    : BasePresenter<ForgotPinView>(scheduler),
    NotificationActionView {

    /**
     * Placeholders until updateTrackingFields runs in start.
     */
    private var usageType = EnrolmentMode.UNDEFINED
    private var spCodeType = OperationType2.UNDEFINED
    private var channelType = ChannelType.UNDEFINED
    private var operationCategory = ActionCategory.UNDEFINED

    //region Lifecycle -------------------------------------------------------------------------------------------------

    override fun start() {
        super.start()
        // The outband cache is emptied on every start, before tagging or any user action.
        securPassOutbandCache.clear()
        // Must run before tagEvent, otherwise the page load is tagged with the UNDEFINED
        // placeholders.
        updateTrackingFields()
        tagManager.tagEvent("securpass_application_Pageload_reinitialisercodesecurpass",
                usageType,
                spCodeType,
                channelType,
                operationCategory)
        view.setDescriptionVisible(processContextType.isUsage)
    }

    private fun updateTrackingFields() {
        // For example, UNKNOWN gives REINITIALISATION / INBAND / SETTINGS, while USAGE_OUTBAND
        // gives USAGE / OUTBAND / OPERATION.
        usageType = when (processContextType) {
            ProcessContextType.UNKNOWN -> EnrolmentMode.REINITIALISATION
            else -> EnrolmentMode.USAGE
        }
        spCodeType = OperationType2.SP_CODE_FORGOT
        // These when blocks have no else branch, so adding a ProcessContextType constant stops
        // compilation here until it is mapped.
        channelType = when (processContextType) {
            ProcessContextType.UNKNOWN,
            ProcessContextType.USAGE_INBAND -> ChannelType.INBAND
            ProcessContextType.USAGE_OUTBAND -> ChannelType.OUTBAND
        }
        operationCategory = when (processContextType) {
            ProcessContextType.UNKNOWN -> ActionCategory.SETTINGS
            ProcessContextType.USAGE_INBAND,
            ProcessContextType.USAGE_OUTBAND -> ActionCategory.OPERATION
        }
    }

    //endregion

    //region Codepin actions -------------------------------------------------------------------------------------------

    override fun showActionLabel(keyringId: String) {
        // Only outband usage cancels pending transactions first. Every context ends by clearing
        // the session and restarting enrolment.
        when (processContextType) {
            ProcessContextType.USAGE_OUTBAND -> cancelTransactionsForKeyring(keyringId)
            else -> clearSecurPassSession(keyringId)
        }
    }

    /**
     * Retrieves and cancels the pending transactions for the specified keyring id, then clears the session.
     * @param keyringId [String]- The keyring id; used to know which transactions to treat.
     */
    fun cancelTransactionsForKeyring(keyringId: String) {
        view.showLoader()
        // The cancel outcome only changes the log line. Success and error both continue to
        // clearSecurPassSession.
        retrievePendingTransactionsUseCase.retrieveAndCancelPendingTransactions(keyringId).subscribeCompletable(
                onComplete = { logCancelSuccess(keyringId) },
                onError = { logCancelError(keyringId) }
        )
    }

    /**
     * Clears the session by calling [UserParametersUpdater]
     * Errors are ignored
     * @param keyringId [String]- The keyring id to clear
     */
    private fun clearSecurPassSession(keyringId: String) {
        view.showLoader()
        // Both outcomes finish the same way, so a failed logout still leads to enrolment.
        securPassLoggedUserController.logoutAndUpdateUser(keyringId).subscribeCompletable(
                onComplete = { finishWithContext() },
                onError = { finishWithContext() })
    }

    /**
     * Hides the loader and starts the enrolment with the process context.
     */
    private fun finishWithContext() {
        // The loader is dismissed before the activity starts enrolment and finishes itself.
        view.hideLoader()
        view.startEnrolmentAndFinish(processContextType)
    }

    /**
     * Logs an error case and call [clearSecurPassSession]
     * @param keyringId [String]- The keyring id to clear
     */
    private fun logCancelError(keyringId: String) {
        Timber.e("----------- Error: transaction not cancelled!! -----------".prefixSecurPassLog())
        clearSecurPassSession(keyringId)
    }

    /**
     * Logs success case and call [clearSecurPassSession]
     * @param keyringId [String]- The keyring id to clear
     */
    private fun logCancelSuccess(keyringId: String) {
        Timber.i("----------- Pending transactions cancelled!! -----------".prefixSecurPassLog())
        clearSecurPassSession(keyringId)
    }

    //endregion

}
