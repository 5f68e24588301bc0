package unnamed

import androidx.fragment.app.Fragment

import fr.lantabex.pulsar.securpass.ui.settings.friendlyName.SecurPassFriendlyNameFragment

internal class FriendlyNameFragmentProvider(private val cancelable: Boolean) : FragmentProvider() {

    /**
     * Always opens the enrolment flow as the default device; cancelable is passed as
     * openFicheDevice.
     */
    override fun createFragment(): Fragment {
        return SecurPassFriendlyNameFragment.create(ProcessType.ENROLMENT, isDefaultDevice = true, openFicheDevice = cancelable)
    }
}
