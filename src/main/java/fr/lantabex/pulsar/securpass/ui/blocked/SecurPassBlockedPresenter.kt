/*
 * Drives the screen shown when SecurPass is blocked. On start it clears queued outband
 * transactions, shows a dialog preset and tags a page-load event. The tag values come from fields
 * that applyProcessContext fills, so it must run before start for the event to carry them. On a
 * restart request, outband contexts log the user out and enrol as LOCKED, while other contexts
 * load the account list and enrol as TRANSFER or LOCKED.
 */
package fr.lantabex.pulsar.securpass.ui.blocked

import unnamed.mapTransaction
import unnamed.tagEvent
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import unnamed.AccountList
import unnamed.ActionCategory
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ChannelType
import unnamed.DialogPreset
import unnamed.EnrolmentMode
import unnamed.OperationType2
import unnamed.SchedulerProvider
import unnamed.SecurPassBlockedContract
import unnamed.SecurPassManager
import unnamed.SecurPassTransactionTranslator
import unnamed.SecurPassBlockedView
import unnamed.TransactionQueue
import unnamed.UserParametersUpdater

class SecurPassBlockedPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val stateUseCase: SecurPassManager,
    private val securPassLoggedUserController: UserParametersUpdater,
    private val securPassOutbandCache: TransactionQueue,
    private val isFromSecurPassOnly: Boolean,
    private val securPassTransactionTranslator: SecurPassTransactionTranslator,
) : BasePresenter<SecurPassBlockedView>(scheduler), SecurPassBlockedContract {

    /**
     * Analytics dimensions for the page-load tag. Each starts as UNDEFINED, and
     * applyProcessContext sets the first three.
     */
    private var usageType: EnrolmentMode = EnrolmentMode.UNDEFINED
    private var usageSource: OperationType2 = OperationType2.UNDEFINED
    private var contextMode: ChannelType = ChannelType.UNDEFINED
    private var usageState: ActionCategory = ActionCategory.UNDEFINED

    override fun startKeyringProcess(keyringId: String, contextProcessType: ProcessContextType) {
        // The view is told to go back before either asynchronous branch starts, so this happens
        // even if the later call fails.
        view.onBack()
        if (contextProcessType == ProcessContextType.USAGE_OUTBAND) {
            // Whatever the outcome, enrolment restarts as locked
            execute(
                completable = securPassLoggedUserController.logoutAndUpdateUser(keyringId),
                onComplete = { onAccountError(EnrolmentOriginType.LOCKED) },
                onError = { onAccountError(EnrolmentOriginType.LOCKED) },
            )
        } else {
            // In any non-outband context, the loaded account list picks the origin. If loading
            // fails, the view only shows loading and no enrolment starts.
            execute(
                single = stateUseCase.loadData(),
                onSuccess = ::onStateLoaded,
                onError = { view.showLoading() }
            )
        }
    }

    override fun applyProcessContext(processContextType: ProcessContextType) {
        usageType = EnrolmentMode.USAGE
        usageSource = mapTransaction(securPassTransactionTranslator.getTransaction())
        // Any context other than the two usage values tags the channel as UNDEFINED.
        contextMode = when (processContextType) {
            ProcessContextType.USAGE_OUTBAND -> ChannelType.OUTBAND
            ProcessContextType.USAGE_INBAND -> ChannelType.INBAND
            else -> ChannelType.UNDEFINED
        }
    }

    override fun start() {
        super.start()
        // Emptied on every start, so outband transactions queued earlier do not carry into this
        // screen.
        securPassOutbandCache.clear()

        val se = if (isFromSecurPassOnly) {
            DialogPreset.SECURPASS_ONLY
        } else {
            DialogPreset.DEFAULT
        }
        view.showDetail(se)

        tagManager.tagEvent(tagKey = "securpass_application_Pageload_usage_reinitialisersecurpassbloque",
            tagFunctionality = usageType,
            tagOrigin = usageSource,
            tagType = contextMode,
            tagContext = usageState
        )
    }

    private fun onStateLoaded(ga: AccountList) {
        resolveEnrolmentOrigin(ga)
    }

    private fun onAccountError(type: EnrolmentOriginType) {
        dispatchEnrolmentOrigin(type)
    }

    private fun resolveEnrolmentOrigin(ga: AccountList) {
        // For example, a list that reports a transferable SecurPass opens enrolment as TRANSFER,
        // and any other list opens it as LOCKED.
        val type = if (ga.hasTransferableSecurPass()) {
            EnrolmentOriginType.TRANSFER
        } else {
            EnrolmentOriginType.LOCKED
        }
        dispatchEnrolmentOrigin(type)
    }

    /**
     * Both branches of startKeyringProcess end here.
     */
    private fun dispatchEnrolmentOrigin(type: EnrolmentOriginType) {
        view.startEnrolment(type)
    }
}
