package fr.lantabex.pulsar.securpass.ui.notification

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.securpass.ui.notification.onboarding.NotificationOnboardingFragment
import unnamed.BiometricAction

/**
 * Hosts the SecurPass notification onboarding, opened once the enrolment is confirmed
 * (CONFIRM_PROCESS carries the BiometricAction ordinal).
 */
class NotificationSecurPassActivity : BaseActivity() {

    override fun onViewReady(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val action = BiometricAction.values()[intent.getIntExtra("CONFIRM_PROCESS", 0)]
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, NotificationOnboardingFragment.newInstance(action == BiometricAction.ENROLMENT))
            .commit()
    }
}
