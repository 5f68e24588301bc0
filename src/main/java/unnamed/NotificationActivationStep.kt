package unnamed

import androidx.fragment.app.Fragment

/**
 * Onboarding screen that offers to activate the SecurPass notifications; the provider builds it.
 */
class NotificationActivationStep(private val fragmentProvider: () -> Fragment?) : FragmentProvider() {

    override fun createFragment(): Fragment? = fragmentProvider()
}
