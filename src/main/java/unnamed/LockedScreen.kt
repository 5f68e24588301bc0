package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.ui.card.VerifyCardFragment

/**
 * Onboarding screen shown when the enrolment goes back to the card check (closing or resetting a
 * later step): the card verification, opened from the onboarding.
 */
class LockedScreen(private val isCancelable: Boolean) : FragmentProvider() {

    override fun createFragment(): Fragment =
        VerifyCardFragment.newInstance(isOnBoarding = true, cancelable = isCancelable)
}
