/*
 * Decides which SecurPass screen the home activity shows. It starts by showing a loading message.
 * Next it checks whether the phone permission must be asked and keeps that answer in
 * hasPermission. Then it force-loads the SecurPass status. The status, the OS support check and
 * the app configuration are tested in a fixed order, and the first match picks one view callback.
 * A failure in either step dismisses the loading message and shows a generic message. resolveEntry
 * is a pure mapping that the activity uses when building the onboarding fragment.
 */
package fr.lantabex.pulsar.securpass.ui.home

import unnamed.AccountList
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.DeprecationChecker
import unnamed.OperationTrayType
import unnamed.PhoneStatePermissionChecker
import unnamed.SchedulerProvider
import unnamed.SecurPassHomeView
import unnamed.SecurPassManager
import unnamed.SecurPassOnboardingView
import unnamed.isSecurpassEnabled
import unnamed.isTransferReinstall
import unnamed.ConfirmationDialogType2
import io.reactivex.rxjava3.core.Completable

/**
 * [SecurPassHomePresenter] concrete implementation of [SecurPassOnboardingView].
 */
class SecurPassHomePresenter(
    scheduler: SchedulerProvider,
    private val stateUseCase: SecurPassManager,
    private val permissionController: PhoneStatePermissionChecker,
    private val configuration: AppConfiguration,
    private val osDeprecation: DeprecationChecker
) : BasePresenter<SecurPassHomeView>(scheduler), SecurPassOnboardingView {

    /**
     * Execute the needed methods to follow this sequence:
     * Permission -> data -> handleStatus
     */
    override fun showNextStep() {
        view.hideProgress()
        // andThen starts the data load only after the permission check completes; if that check
        // fails, loading is skipped and handleStatusError runs.
        checkPermission()
            .andThen(stateUseCase.loadData(forceCall = true))
            .execute(
                { securPassStatus -> handleStatus(securPassStatus) },
                { handleStatusError() }
            )
    }

    /**
     * Example: (true, DEFAULT) gives AGENCY_INVITATION, while (true, any other entry) or (false,
     * DEFAULT) returns the entry given.
     */
    override fun resolveEntry(
        isInvitedFromAgency: Boolean,
        securPassOnBoardingEntry: OperationTrayType
    ) =
        if (isInvitedFromAgency && securPassOnBoardingEntry == OperationTrayType.DEFAULT) {
            OperationTrayType.AGENCY_INVITATION
        } else {
            securPassOnBoardingEntry
        }

    /**
     * Handle user status to decide which screen to show next.
     * @param securPassStatus to handle
     */
    private fun handleStatus(
        securPassStatus: AccountList
    ) {
        // Dismisses the loading message before any branch navigates.
        view.showContent()
        // Order decides the outcome: an empty status goes to showEmpty even on an unsupported OS,
        // and an available activation opens settings before configuration or eligibility are
        // checked.
        when {
            securPassStatus.isEmpty() -> view.showEmpty()
            securPassStatus.isActivationAvailable() -> view.showSettings()
            osDeprecation.isOsUnsupported() -> view.showEmpty()
            !configuration.isSecurpassEnabled() -> view.close()
            !securPassStatus.isEligible() -> view.showEmpty()
            // Transfer is checked before reinstall, so a user matching both is shown the transfer
            // contract.
            securPassStatus.hasTransferableSecurPass() && configuration.isTransferReinstall() -> {
                view.showContract(ConfirmationDialogType2.TRANSFER)
            }
            securPassStatus.reinstallInfo.hasUserReinstallAndLooseSecurpass() && configuration.isTransferReinstall() -> {
                view.showContract(ConfirmationDialogType2.REINSTALL)
            }
            // A user who may enrol gets the onboarding; the pending flag becomes the activity's inProgress flag,
            // which resolveEntry then uses.
            securPassStatus.isEnrolmentAllowed() -> view.setProgress(securPassStatus.isPending())
            else -> view.showRetry()
        }
    }

    private fun handleStatusError() {
        view.showContent()
        view.showGenericMessage()
    }

    /**
     * ignoreElement drops the Single's value so it can be chained with andThen, which leaves
     * hasPermission as the only place the answer is kept.
     */
    private fun checkPermission(): Completable {
        return permissionController.shouldAskForPhonePermission()
            .doOnSuccess {
                hasPermission = it
            }
            .ignoreElement()
    }

    /**
     * Stays false until the permission check succeeds.
     */
    private var hasPermission = false
}
