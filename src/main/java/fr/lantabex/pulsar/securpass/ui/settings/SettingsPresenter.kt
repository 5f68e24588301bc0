/*
 * Drives the SecurPass settings screen. On start it loads the account status and stores it, builds
 * a list of entries chosen by that status, sends the list to the view, then tags the biometric
 * switch state. The biometric toggle, biometric settings-change and close handlers all read the
 * stored status, so they depend on a load having succeeded first. Closing passes the status's
 * keyring id to the close use case and reports the outcome through analytics tags and view calls.
 * The remaining handlers forward clicks straight to view methods.
 */
package fr.lantabex.pulsar.securpass.ui.settings

import unnamed.isBiometricEnabled
import unnamed.isSecretQuestions
import unnamed.tagError
import unnamed.tagEvent
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import timber.log.Timber
import unnamed.AccountList
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.DefaultStatus
import unnamed.DefaultTitleProvider
import unnamed.DefaultTitleProvider2
import unnamed.EnrolmentPresenter
import unnamed.SecurPassSettingsPresenterContract
import unnamed.FooterItem
import unnamed.FriendlyNameEntry
import unnamed.PlaceholderItem2
import unnamed.SecretQuestionsEntry
import unnamed.SecurPassBiometryEntry
import unnamed.SecurPassCloseUseCase
import unnamed.SecurPassManager
import unnamed.SecurPassStatusEntry
import unnamed.SecurpassSettings
import unnamed.ServiceErrorType
import unnamed.StringIds
import unnamed.AnalyticsTagger
import unnamed.SecurPassSettingsEntry
import unnamed.ToggleState2
import unnamed.prefixSecurPassLog

class SettingsPresenter(
    scheduler: SchedulerProvider,
    private val securPassStateUseCase: SecurPassManager,
    private val biometricSecurPassManager: SecurPassBiometricManager,
    private val securPassCloseUseCase: SecurPassCloseUseCase,
    private val pulsarConfiguration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<EnrolmentPresenter>(scheduler),
    SecurPassSettingsPresenterContract {

    /**
     * Assigned only in applyStatus, so reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var securPassStatus: AccountList

    override fun onViewStarted() {
        view.dismiss()
        // A successful load goes through applyStatus; a failed load tags a generic page-load error
        // whose type comes from the throwable, then hides progress.
        securPassStateUseCase.loadData().subscribeSingle(
            { status: AccountList ->
                Timber.e("Status in settings : ${status.isEnrolled()} \$".prefixSecurPassLog())
                applyStatus(status)
            },
            {
                tagManager.tagError("securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(it)
                )
                view.hideProgress()
            }
        )
    }

    override fun onSuppressionPopinShown() {
        Timber.d("SecurPass Tag: securpass_application_Pageload_popinsuppressionsecurpass".prefixSecurPassLog())
        tagManager.tag("securpass_application_Pageload_popinsuppressionsecurpass")
        view.showInfo()
    }

    /**
     * When the status already has a biometric key, only the view's enabled state is refreshed from
     * hardware detection and the click is not tagged. Otherwise the click is tagged, and the view
     * gets either the hardware and keyguard flags (when no biometrics are enrolled) or a progress
     * indicator.
     */
    override fun onBiometricToggleClicked() {
        val status: AccountList = securPassStatus

        if (biometricSecurPassManager.hasKeyFor(status)) {
            view.setEnabled(biometricSecurPassManager.isHardwareDetected())
            return
        }

        tagManager.tagEvent("securpass_application_Clickevent_reglagessecurpass_activertoggle"
        )

        if (biometricSecurPassManager.hasNoEnrolledBiometrics()) {
            view.setVisibility(
                biometricSecurPassManager.isHardwareDetected(),
                biometricSecurPassManager.isKeyguardSecure()
            )
        } else {
            view.showProgress()
        }
    }

    override fun onCloseRequested() {
        // showRetry runs before the keyring check, so it is called even when a missing keyring id
        // ends the request as a technical error.
        view.showRetry()

        val token = securPassStatus.keyringId
        if (token == null) {
            reportTechnicalError()
            return
        }

        // On completion, the deletion confirmation is tagged and success is shown; on failure, the
        // error type is taken from the throwable and progress is hidden.
        securPassCloseUseCase.close(token).subscribeCompletable(
            ::trackConfirmationSuppression,
            { throwable: Throwable ->
                tagManager.tagError("securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(throwable)
                )
                view.hideProgress()
            }
        )
    }

    /**
     * Removes the stored biometric key for the current keyring only when one exists; otherwise it
     * does nothing.
     */
    override fun onBiometricSettingsChanged() {
        val status: AccountList = securPassStatus
        if (biometricSecurPassManager.hasKeyFor(status)) {
            biometricSecurPassManager.deleteKey(status.keyringId!!)
        }
    }

    private fun trackConfirmationSuppression() {
        val tag: String = "securpass_application_Pageload_confirmationsuppressionsecurpass"
        Timber.d("SecurPass Tag: $tag".prefixSecurPassLog())
        tagManager.tag(tagKey = tag)
        view.showSuccess()
    }

    override fun onDetailsClicked() {
        view.navigateBack()
    }

    override fun onSecondaryActionClicked() {
        view.onCancel()
    }

    override fun onLockedEnrolmentRequested() {
        view.setEnrolmentOrigin(EnrolmentOriginType.LOCKED)
    }

    private fun applyStatus(status: AccountList) {
        // Stored before any items are built, because enrolledItems and trackSwitchState both read
        // securPassStatus.
        securPassStatus = status

        // The checks run in order, so a status that reports both locked and enrolled gets the
        // locked list, and one that matches none falls through to inErrorItems. The Boolean asks
        // the view for the error presentation.
        val (items: List<SecurPassSettingsEntry>, isStatusInError: Boolean) = when {
            status.isLocked() -> lockedItems()
            status.isPending() -> pendingItems()
            status.isEnrolled() -> enrolledItems()
            else -> inErrorItems(status)
        }

        view.showItems(items = items, isStatusInError = isStatusInError)

        trackSwitchState()
    }

    private fun lockedItems(): Pair<List<SecurPassSettingsEntry>, Boolean> = listOf(
        SecurPassStatusEntry(statusTitle = StringIds.securPassStatusLocked),
        FooterItem
    ) to false

    private fun pendingItems(): Pair<List<SecurPassSettingsEntry>, Boolean> = listOf(
        SecurPassStatusEntry(statusTitle = StringIds.securPassStatusPending),
        FooterItem
    ) to false

    /**
     * For example, with hardware detected, secret questions on and every other flag off, the list
     * is: status, biometry, secret questions, the two title providers, footer. The friendly-name
     * entry depends on the biometric configuration flag.
     */
    private fun enrolledItems(): Pair<List<SecurPassSettingsEntry>, Boolean> {
        // Optional entries are built first and kept only when their feature is enabled.
        val items: List<SecurPassSettingsEntry> = listOfNotNull(
            SecurPassStatusEntry(statusTitle = StringIds.securPassStatusActive),
            FriendlyNameEntry(securPassStateUseCase.getSessionToken())
                .takeIf { pulsarConfiguration.isBiometricEnabled() },
            DefaultStatus
                .takeIf { SecurpassSettings.isStatusEnabled(pulsarConfiguration) },
            SecurPassBiometryEntry(
                biometricSecurPassManager.isHardwareDetected(),
                biometricSecurPassManager.isAvailableFor(securPassStatus)
            ).takeIf { biometricSecurPassManager.isHardwareDetected() },
            SecretQuestionsEntry(StringIds.secretQuestionsTitle)
                .takeIf { pulsarConfiguration.isSecretQuestions() },
            DefaultTitleProvider2,
            DefaultTitleProvider,
            PlaceholderItem2
                .takeIf { SecurpassSettings.isPlaceholderEnabled(pulsarConfiguration) },
            FooterItem
        )

        return items to false
    }

    /**
     * Reached for any status that is not locked, pending or enrolled. If it is not in error
     * either, a technical error is tagged and showErrorAndFail throws, so this list is returned
     * only for statuses in error.
     */
    private fun inErrorItems(status: AccountList): Pair<List<SecurPassSettingsEntry>, Boolean> {
        if (!status.isInError()) {
            tagManager.tagError("securpass_application_Pageload_autre_erreur",
                ServiceErrorType.TECHNICAL_ERROR
            )
            showErrorAndFail()
        }

        return listOf(
            SecurPassStatusEntry(statusTitle = StringIds.securPassStatusError),
            FooterItem
        ) to true
    }

    /**
     * The switch is ON only for an enrolled status that has a biometric key; a locked status
     * holding a key still reports OFF.
     */
    private fun trackSwitchState() {
        val status = securPassStatus

        val hasBiometricActivated: Boolean =
            status.isEnrolled() && biometricSecurPassManager.hasKeyFor(status)

        val switchState = when {
            hasBiometricActivated -> ToggleState2.ON
            else -> ToggleState2.OFF
        }

        Timber.d("SecurPass Tag: securpass_application_Pageload_reglagessecurpass, switch=${switchState.text}".prefixSecurPassLog())
        tagManager.tag(
            "securpass_application_Pageload_reglagessecurpass",
            "switch" to switchState.text
        )
    }

    /**
     * Never returns: it hides progress and then always throws IllegalStateException, which
     * propagates out of applyStatus to its caller.
     */
    private fun showErrorAndFail(): Nothing {
        view.hideProgress()
        throw IllegalStateException()
    }

    /**
     * Used by onCloseRequested when the status has no keyring id to close.
     */
    private fun reportTechnicalError() {
        tagManager.tagError("securpass_application_Pageload_autre_erreur",
            ServiceErrorType.TECHNICAL_ERROR
        )
        view.hideProgress()
    }
}
