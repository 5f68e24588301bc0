package fr.lantabex.pulsar.securpass.ui.notification

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.securpass.ui.notification.onboarding.NotificationOnboardingFragment

/**
 * Hosts the SecurPass notification activation, opened once the enrolment is confirmed: a screen
 * of its own, which closes when the user has answered (the login onboarding shows the same
 * fragment in its own flow, through SecurPassNotificationGate, and refreshes its step there).
 */
class NotificationSecurPassActivity : BaseActivity() {

    override fun onViewReady(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, NotificationOnboardingFragment.newInstance(false))
            .commit()
    }
}
