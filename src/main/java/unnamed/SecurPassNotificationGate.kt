/*
 * Decides whether to show a notification-activation screen after a SecurPass login, and obtains
 * that screen from the handler. Shown times are stored in preferences keyed per user and bank.
 * Each check records the current time before the handler judges the stored dates.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.domain.model.LoginMethod
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.time.LocalDateTime

internal class SecurPassNotificationGate(
    private val pulsarConfiguration: AppConfiguration,
    private var handler: NotificationActivationProvider,
    private val context: Context,
) {
    fun isActivationNeeded(loginMethod: LoginMethod): Boolean {
        // Because && short-circuits, only SecurPass logins reach shouldShowActivation and record a
        // time.
        return isSecurPass(loginMethod) && shouldShowActivation()
    }

    fun getFragment(): Fragment? {
        return handler.createFragment()
    }

    private fun markShown() {
        val storage = createStorage()
        val time = LocalDateTime.now()
        storage.addItem(time)
    }

    private fun buildPreferenceKey(): String {
        val baseKey = "securpass_notification_activation_shown"
        val uid = pulsarConfiguration.userParameters.userId
        // User id and bank code join the base before hashing, so each user and bank pair gets
        // separate preferences.
        return (baseKey + uid + pulsarConfiguration.userParameters.bankCode).hashCode().toString()
    }

    private fun createStorage(): NotificationActivationPreferences =
        NotificationActivationPreferences(context.getPreferences(buildPreferenceKey()), pulsarConfiguration)

    private fun shouldShowActivation(): Boolean {
        // The time is recorded first, so the list passed to isDateSelectable already contains this
        // check.
        markShown()
        return handler.isDateSelectable(createStorage().items)
    }

    private fun isSecurPass(loginMethod: LoginMethod) = loginMethod == LoginMethod.SecurPass

    companion object
}
