/*
 * Presenter for the settings screen: it builds a list of menu entries from the menu builder's
 * account, preferences and information sections and pushes that list to the view. All sections
 * share the mutable items list; switch handlers flip the configured flag of entries in place and
 * then send the same list again. Turning biometry on goes through these steps: get the user id,
 * check enrollment, check whether the current user is stored, then log out and open the biometry
 * onboarding. Toggling discreet mode calls the manager, and on failure the list is rebuilt from
 * the stored state.
 */
package fr.lantabex.pulsar.settings.ui.main

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.DiscreetModeManager
import unnamed.KeyedBiometryOnboarding
import unnamed.SessionManager
import unnamed.ProfileFlowLauncher
import unnamed.UserPreferencesStore
import unnamed.SettingsMainContract
import unnamed.SettingsMenuBuilder
import unnamed.SettingMenuEntry
import unnamed.Strings
import unnamed.SwitchDetailEntry
import unnamed.SettingAction
import unnamed.UrlKey
import unnamed.UserSessionManager
import unnamed.settingsSection
import unnamed.formatParam
import io.reactivex.rxjava3.core.Single

/**
 * Settings presenter
 */
class SettingsMainPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val loginUserManager: UserSessionManager,
    private val onBoardingUseCase: KeyedBiometryOnboarding,
    private val biometryManager: BiometricAuthenticationManager,
    private val sessionManager: SessionManager,
    private val loginAuthentProvider: ProfileFlowLauncher,
    private val userPreferences: UserPreferencesStore,
    private val menuBuilder: SettingsMenuBuilder,
    private val discreetModeUseCase: DiscreetModeManager
) : BasePresenter<SettingsMainView>(scheduler), SettingsMainContract {
    /**
     * Rows shown by the view, cleared and refilled by rebuildItems; toggle handlers look up and
     * mutate switch entries here, so the list must be built before any toggle is handled.
     */
    private val items = mutableListOf<SettingMenuEntry>()

    override fun showLoading() {
        view.close()
    }

    /**
     * Turns the biometry switch back off, refreshes the suggestion and redraws the list; it is
     * also the decline path of both dialogs.
     */
    private fun disableBiometry() {
        findSwitchEntry(SettingAction.BIOMETRY).configured = false
        loginUserManager.updateBiometrySuggestion()

        view.showItems(items)
    }

    private fun requestBiometryEnable() {
        // With no user id for the configured user, the switch simply falls back to off.
        val userId = loginUserManager.extractUserId(configuration.user)
        if (userId != null) {
            // If no biometry is enrolled, the dialog offers enrollment or reverts the switch;
            // otherwise the stored-user check decides.
            if (biometryManager.isNoneEnrolled()) {
                view.showBiometryDialog(
                    { view.navigateToBiometryEnrollment() },
                    { disableBiometry() }
                )
            } else {
                onIdentifierRequired(userId)
            }
        } else {
            disableBiometry()
        }
    }

    /**
     * Reads the saved preference only when the menu builder enables discreet mode; otherwise it
     * emits false so the list still builds.
     */
    private fun loadDiscreetModeState(): Single<Boolean> =
        if (menuBuilder.isDiscreetModeEnabled()) {
            discreetModeUseCase.userPreference
        } else {
            Single.just(false)
        }
    private fun rebuildItems(isDiscreetModeEnabled: Boolean) {
        // Sections are appended in display order: account, preferences, information.
        items.clear()

        addBaseItems()
        addMenuItems(isDiscreetModeEnabled)
        addSecurityItems()

        view.showItems(items)
    }

    private fun logOutUser(userId: String) {
        // Sets the identifier switch and the biometry suggestion flag before logout starts.
        findSwitchEntry(SettingAction.IDENTIFIER).configured = true
        onBoardingUseCase.setSuggestBiometry(true)
        view.showActionLoad()

        // onErrorComplete swallows logout errors, so the app navigates to onboarding with the
        // ONBOARDING_BIOMETRY flow whether logout succeeds or fails.
        val observable = sessionManager.logout().onErrorComplete()
        subscribeCompletable(observable) {
            view.navigateToOnboarding(userId, "ONBOARDING_BIOMETRY")
        }
    }

    // region Items
    private fun addBaseItems() {
        items.addAll(menuBuilder.buildAccountSection())
    }
    private fun addMenuItems(isDiscreetModeEnabled: Boolean) {
        val menuItems = menuBuilder.buildPreferencesSection(isDiscreetModeEnabled)
        // A preferences section of one entry is dropped; with two or more entries, all of them are
        // added.
        if (menuItems.size > 1) {
            items.addAll(menuItems)
        }
    }
    private fun addSecurityItems() {
        items.addAll(menuBuilder.buildInformationSection())
    }
    // endregion

    override fun getVersionName(): String {
        // Returns formatParam's value for ALERT_NOTIFICATION_URL_KEY from the settings section.
        val section = configuration.settingsSection
        return section.formatParam(UrlKey.ALERT_NOTIFICATION_URL_KEY)
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        // Only stores the flag under PREF_KEY_HAPTIC_FEEDBACK; the list is not refreshed.
        userPreferences.putBoolean("PREF_KEY_HAPTIC_FEEDBACK", enabled)
    }

    override fun setPinEnabled(enabled: Boolean) {
        if (!enabled) {
            disableBiometry()
        } else {
            requestBiometryEnable()
        }
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // Enabling keeps the current user via removeCurrentUserIfNeeded(true); disabling also
        // clears biometry, logs out and dismisses the profile flow.
        findSwitchEntry(SettingAction.IDENTIFIER).configured = enabled

        if (enabled) {
            loginUserManager.removeCurrentUserIfNeeded(true)
        } else {
            disableBiometry()
            loginUserManager.logout()
            loginAuthentProvider.dismiss()
        }

        view.showItems(items)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        val title = if (enabled) {
            Strings.discreetModeActivationLoading
        } else {
            Strings.discreetModeDeactivationLoading
        }
        view.showActionLoad(title)

        val observable = discreetModeUseCase.setDiscreetMode(enabled)
        // On success the biometry prompt is shown; on failure the error is logged, a message
        // matching the requested direction is shown, and the list is reloaded so the switch is
        // rebuilt from the stored state.
        subscribeCompletable(
            observable,
            { view.showBiometryPrompt() },
            { throwable ->
                Timber.e(throwable)

                val messageTitle = if (enabled) {
                    Strings.discreetModeActivationError
                } else {
                    Strings.discreetModeDeactivationError
                }
                view.showError(messageTitle)
                showLogoutDialog()
            }
        )
    }

    override fun showLogoutDialog() {
        view.showLoader()

        // If loading the state fails, the list is built as if discreet mode were off.
        subscribeSingle(
            loadDiscreetModeState(),
            { discreetModeActivated ->
                rebuildItems(discreetModeActivated)
            },
            {
                rebuildItems(false)
            }
        )
    }

    //region Identifier and biometry resets

    private fun onIdentifierRequired(userId: String) {
        // If the current user is not stored, let the user choose to store it again before logging out
        if (loginUserManager.isCurrentUserStored()) {
            logOutUser(userId)
        } else {
            // View displays a confirmation popup
            view.showIdentifierDialog(
                {
                    // Confirming stores the current user again before logging out; declining
                    // reverts the biometry switch.
                    loginUserManager.removeCurrentUserIfNeeded(true)
                    logOutUser(userId)
                },
                { disableBiometry() }
            )
        }
    }

    /**
     * If no switch entry of that type is present, casting null to the non-null type throws, so
     * callers depend on rebuildItems having added it.
     */
    private fun findSwitchEntry(switchType: SettingAction): SwitchDetailEntry =
        items.firstOrNull { item -> item is SwitchDetailEntry && item.type == switchType } as SwitchDetailEntry
    //endregion
}
