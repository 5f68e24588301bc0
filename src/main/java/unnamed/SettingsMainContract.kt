package unnamed

import fr.lantabex.pulsar.settings.ui.main.SettingsMainView

/**
 * What the settings screen asks of SettingsMainPresenter; each setter reflects the state of one toggle.
 */
interface SettingsMainContract : ViewPresenter<SettingsMainView> {
    fun setBiometricEnabled(newStatus: Boolean)
    fun setPinEnabled(newStatus: Boolean)
    fun setNotificationsEnabled(newStatus: Boolean)
    fun setAnalyticsEnabled(newStatus: Boolean)
    fun showLoading()
    fun getVersionName(): String
    fun showLogoutDialog()
}
