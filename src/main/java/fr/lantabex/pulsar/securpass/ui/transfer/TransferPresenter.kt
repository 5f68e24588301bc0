/*
 * Decides what the transfer interstitial shows and where the flow goes next, and tags the page
 * load. setItemSelected stores the on-boarding flag and transfer type and derives from them the
 * tracking values and screen tag that start sends. If start runs first, it sends the UNDEFINED
 * values and the transfer tag. showItem either asks the view for the permission or shows the texts
 * directly. showEmptyState loads data to choose between reinstall and transfer, and onRetry loads
 * data before continuing enrolment or handing off to the view.
 */
package fr.lantabex.pulsar.securpass.ui.transfer

import timber.log.Timber
import unnamed.ActionCategory
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ChannelType
import unnamed.ConfirmationDialogType2
import unnamed.EnrolmentMode
import unnamed.SecurPassTransferPresenterContract
import unnamed.OperationType2
import unnamed.PhoneStatePermissionChecker
import unnamed.SchedulerProvider
import unnamed.SecurPassEnrolmentPresenter
import unnamed.SecurPassManager
import unnamed.SecurPassTransferView
import unnamed.prefixSecurPassLog
import unnamed.tagEvent

class TransferPresenter(scheduler: SchedulerProvider,
                        private val securPassStateUseCase: SecurPassManager,
                        private val securPassPermissionController: PhoneStatePermissionChecker,
                        private val tagManager: AnalyticsTagger,
                        private val securPassEnrolmentUseCase: SecurPassEnrolmentPresenter) : BasePresenter<SecurPassTransferView>(scheduler), SecurPassTransferPresenterContract {

    private var isOnBoarding = false
    private var transferType = ConfirmationDialogType2.TRANSFER

    /**
     * Analytics dimensions sent by start; they stay UNDEFINED until updateTrackingState sets them.
     */
    private var flowStep: EnrolmentMode = EnrolmentMode.UNDEFINED
    private var trackingType: OperationType2 = OperationType2.UNDEFINED
    private var dialogType: ChannelType = ChannelType.UNDEFINED
    private var trackingSource: ActionCategory = ActionCategory.UNDEFINED
    private var screenTag: String = "securpass_application_Pageload_interstitieltransfert"

    override fun start() {
        super.start()
        tagManager.tagEvent(screenTag, flowStep, trackingType, dialogType, trackingSource)
    }

    override fun setItemSelected(isOnBoarding: Boolean, transferType: ConfirmationDialogType2) {
        this.isOnBoarding = isOnBoarding
        this.transferType = transferType
        updateTrackingState()
    }

    override fun showItem(transferType: ConfirmationDialogType2) {
        // The permission is requested only for a transfer in a release build; a reinstall, or any
        // type outside a release build, shows its texts right away.
        if (transferType != ConfirmationDialogType2.REINSTALL && securPassPermissionController.isReleaseBuild()) {
            Timber.e("Display Reinstall (${transferType == ConfirmationDialogType2.REINSTALL}) or Transfer UI --> ask for permission from onboarding = $isOnBoarding".prefixSecurPassLog())
            view.onRetry()
        } else {
            if (transferType == ConfirmationDialogType2.REINSTALL) {
                Timber.e("Display Reinstall UI without permission need from onboarding = $isOnBoarding".prefixSecurPassLog())
            } else {
                Timber.e("Display Transfer UI without permission need from onboarding = $isOnBoarding".prefixSecurPassLog())
            }
            view.showItems(transferType)
        }
    }

    private fun updateTrackingState() {
        // flowStep is REINITIALISATION in every case; for example, a reinstall outside on-boarding
        // gives SP_REINSTALL, SETTINGS and the reinstallation tag.
        flowStep = EnrolmentMode.REINITIALISATION
        // This when is used as an expression, so it must cover every ConfirmationDialogType2 entry
        // and a new entry stops compilation here.
        trackingType = when (transferType) {
            ConfirmationDialogType2.TRANSFER -> OperationType2.SP_TRANSFER
            ConfirmationDialogType2.REINSTALL -> OperationType2.SP_REINSTALL
        }
        trackingSource = if (isOnBoarding) ActionCategory.PUSH else ActionCategory.SETTINGS
        screenTag = if (transferType == ConfirmationDialogType2.TRANSFER) "securpass_application_Pageload_interstitieltransfert" else "securpass_application_Pageload_interstitielreinstallation"
    }

    override fun showEmptyState() {
        view.showLoading()
        // The loaded reinstall info decides the texts, overriding the type set from the arguments;
        // a load error goes to view.hideLoading, which shows the generic error and finishes the
        // activity.
        execute(securPassStateUseCase.loadData(), onSuccess = {
            if (it.reinstallInfo.hasUserReinstallAndLooseSecurpass()) {
                Timber.i("Display Reinstall UI with permission from onboarding = $isOnBoarding".prefixSecurPassLog())
                view.showItems(ConfirmationDialogType2.REINSTALL)
            } else view.showItems(ConfirmationDialogType2.TRANSFER)
        }, onError = { view.hideLoading() })
    }

    override fun onRetry() {
        view.showLoading()
        // Runs the same load as showEmptyState, but the loaded data is not read; success only
        // moves the flow on.
        execute(securPassStateUseCase.loadData(), onSuccess = { proceedInterstitial() }, onError = { view.hideLoading() })
    }

    override fun hideProgress() {
        // Cancel path: during on-boarding the flow continues to PIN entry; otherwise the view
        // closes.
        if (isOnBoarding) {
            securPassEnrolmentUseCase.showPinEntry()
        } else {
            view.close()
        }
    }

    private fun proceedInterstitial() {
        // Confirm path after a successful load: during on-boarding the risk assessment step is
        // emitted; otherwise the view starts enrolment through hideContent and then closes.
        if (isOnBoarding) {
            securPassEnrolmentUseCase.emitRiskAssessment()
        } else {
            view.hideContent()
            view.close()
        }
    }
}
