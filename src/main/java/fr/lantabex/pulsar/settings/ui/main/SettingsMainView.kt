/*
 * Declares what the settings presenter drives on screen: showing the entry list, opening
 * onboarding or biometry enrollment, yes/no dialogs whose callbacks run presenter logic, and the
 * loading, error and prompt states.
 */
package fr.lantabex.pulsar.settings.ui.main

import androidx.annotation.StringRes
import unnamed.SettingMenuEntry
import unnamed.SettingsMainContract
import unnamed.Strings
import unnamed.PresenterHolder

/**
 * Settings menu main view
 */
interface SettingsMainView : PresenterHolder<SettingsMainContract> {
    fun showItems(items: List<SettingMenuEntry>)
    fun navigateToOnboarding(userId: String, userFlow: String?)
    fun navigateToBiometryEnrollment()

    fun showIdentifierDialog(yesCallback: () -> Unit, noCallback: () -> Unit)
    fun showBiometryDialog(yesCallback: () -> Unit, noCallback: () -> Unit)

    fun close()
    fun showLoader()
    /**
     * Without an argument, the title is Strings.loading, which is what logOutUser shows.
     */
    fun showActionLoad(@StringRes title: Int = Strings.loading)
    fun showError(@StringRes message: Int)
    fun showBiometryPrompt()
}
