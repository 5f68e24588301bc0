package unnamed

import fr.lantabex.pulsar.settings.ui.main.SettingsMainPresenter

/**
 * View contract for SettingsMainPresenter; each setter reflects the state of one toggle.
 */
interface SettingsMainView : ViewPresenter<SettingsMainPresenter> {
    fun setBiometricEnabled(enabled: Boolean)
    fun setPinEnabled(enabled: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAnalyticsEnabled(enabled: Boolean)
    fun showLoading()
    fun versionName(): String
    fun showLogoutDialog()
}
