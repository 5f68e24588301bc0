package unnamed

import fr.lantabex.pulsar.settings.ui.main.SettingsMainView

/**
 * What the settings screen asks of SettingsMainPresenter; each setter reflects the state of one toggle.
 */
interface SettingsMainContract : ViewPresenter<SettingsMainView> {
    fun setBiometricEnabled(enabled: Boolean)
    fun setPinEnabled(enabled: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAnalyticsEnabled(enabled: Boolean)
    fun showLoading()
    fun getVersionName(): String
    fun showLogoutDialog()
}
