package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.ui.notification.onboarding.NotificationOnboardingFragment
import java.time.LocalDateTime

/**
 * The SecurPass notification activation step of the onboarding: its screen, offered again while
 * the app's notifications are off, on the dates rule of the other SecurPass reminders
 * ([DateRangeValidator]).
 */
class RemoteConfigSourceImpl(
    configuration: AppConfiguration,
    private val notificationSettingsHelper: NotificationSettingsHelper
) : NotificationActivationProvider {

    private val dateChecker = DateRangeValidator(configuration)

    override fun createFragment(): Fragment = NotificationOnboardingFragment.newInstance(true)

    override fun isDateSelectable(dates: List<LocalDateTime>): Boolean =
        !notificationSettingsHelper.isNotificationsEnabled() && dateChecker.isEligible(dates)
}
