/*
 * Drives the startup screen from the view's dismiss callback through a chain of checks, each step
 * calling the next from its success callback. The order is onDismiss, then checkParameters,
 * onParametersLoaded, checkInAppUpdate and navigateNext. When activation is disabled,
 * checkParameters jumps straight to navigateNext. A failure stops the chain at an error or dialog
 * on the view. A parameter-loading error offers a retry that re-enters checkParameters.
 */
package fr.lantabex.pulsar.login.ui.startup

import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.AppLogger
import unnamed.AppUpdateChecker
import unnamed.AuthenticationStep
import unnamed.BasePresenter
import unnamed.DeprecationChecker
import unnamed.DiskCache
import unnamed.StartUpPresenterContract
import unnamed.LoginUserSharedPref
import unnamed.RemoteConfigKey
import unnamed.SchedulerProvider
import unnamed.StartUpView
import unnamed.UserAccessFeature2
import unnamed.UserCacheKey
import unnamed.WaitingRoomChecker
import unnamed.findGeneralSettings
import unnamed.formatParam
import unnamed.hasFeature
import unnamed.isActivationEnabled

internal class StartupPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val digitalParameterManager: DigitalParameterConfigurer,
    private val updateManager: AppUpdateChecker,
    private val waitingRoomRepository: WaitingRoomChecker,
    private val applicationPerformanceManager: AppLogger,
    private val loginUserSharedPref: LoginUserSharedPref,
    private val diskCache: DiskCache,
    private val osDeprecation: DeprecationChecker
) : BasePresenter<StartUpView>(scheduler),
    StartUpPresenterContract {

    /**
     * Logs the DISPLAY_START_UP step, then picks one OS case. A blocked OS only shows the
     * two-choice dialog and does not call handleIntent itself. An unsupported OS prompts only on
     * first display, and otherwise proceeds directly. Any other OS proceeds at once.
     */
    private fun navigateNext() {
        applicationPerformanceManager.logRequest(AuthenticationStep.DISPLAY_START_UP)

        when {
            osDeprecation.isOsBlocked() -> {
                view.showTwoChoiceDialog(
                    { view.openProtectedUserSettings() },
                    { view.openSystemUpdateSettings() }
                )
            }

            osDeprecation.isOsUnsupported() -> {

                if (osDeprecation.isFirstDisplay()) {
                    view.showContinuePrompt { view.handleIntent() }
                } else {
                    view.handleIntent()
                }

                // Incremented on every unsupported-OS pass, whether or not the prompt was shown.
                osDeprecation.incrementDisplayCount()
            }

            else -> view.handleIntent()
        }
    }

    private fun checkParameters() {
        if (configuration.isActivationEnabled()) {
            digitalParameterManager
                .loadDigitalParameters()
                .observeOn(scheduler.mainScheduler())
                .subscribeOn(scheduler.ioScheduler())
                .subscribe({ onParametersLoaded() },
                    {
                        Timber.d("Erreur lors de l'appel à la bapi de paramétrage")
                        // The retry lambda restarts only the parameter load, not the waiting-room
                        // check made in onDismiss.
                        view.showGenericError(it) { checkParameters() }
                    })
        } else {
            navigateNext()
        }
    }

    private fun onParametersLoaded() {
        Timber.d("Appel Bapi paramétrage OK")
        checkInAppUpdate()
    }

    // Purges the user-specific cache entries when the remote update-user value changes
    private fun saveLoginUserIfChanged() {
        val generalSettings = configuration.findGeneralSettings()
        val currentLoginUser = generalSettings.formatParam(RemoteConfigKey.UPDATE_USER)
        // A blank remote value leaves both the cache and the stored user untouched.
        if (currentLoginUser.isNotBlank() &&
            currentLoginUser != loginUserSharedPref.getUpdateUser()
        ) {
            diskCache.deleteWhere { UserCacheKey.isUserScoped(it) }
            // Saved only after the purge, so if deleteWhere throws, the old value stays stored and
            // the purge is attempted again on the next start.
            loginUserSharedPref.setUpdateUser(currentLoginUser)
        }
    }

    private fun checkInAppUpdate() {
        // Runs before the feature check, so the cache purge happens whichever update branch is
        // taken.
        saveLoginUserIfChanged()
        if (configuration.hasFeature(UserAccessFeature2.IN_APP_UPDATE)) {
            navigateNext()
        } else {
            // The flow continues only from the update checker's callbacks: navigateNext on one
            // outcome, showVersionDialog on the other.
            updateManager.checkForUpdate(
                { navigateNext() },
                view::showVersionDialog
            )
        }
    }

    override fun onDismiss() {
        // Entry point of the chain. A passing waiting-room check starts parameter loading; a
        // failing one shows the waiting-room error and stops there.
        waitingRoomRepository.checkWaitingRoom().handleSubscription(
            { checkParameters() },
            { showError() }
        )
    }

    private fun showError() {
        view.showWaitingRoomError()
    }
}
