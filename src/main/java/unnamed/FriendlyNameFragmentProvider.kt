package unnamed

import androidx.fragment.app.Fragment

import fr.lantabex.pulsar.securpass.ui.settings.friendlyName.SecurPassFriendlyNameFragment

internal class FriendlyNameFragmentProvider(private val cancelable: Boolean) : FragmentProvider() {

    /**
     * Always opens the enrolment flow, as seen from the onboarding.
     */
    override fun createFragment(): Fragment {
        return SecurPassFriendlyNameFragment.newInstance(FriendlyNameProcessType.ENROLMENT, isOnBoarding = true, cancelable = cancelable)
    }
}
