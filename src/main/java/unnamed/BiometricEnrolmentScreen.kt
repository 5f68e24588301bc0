/*
 * Screen descriptor holding a keyring id and a cancelable flag, which createFragment passes to
 * BiometricEnrolmentFragment.newInstance on every call, returning the resulting fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.ui.biometric.enrolment.BiometricEnrolmentFragment

class BiometricEnrolmentScreen(
    private val keyringId: String,
    private val isCancelable: Boolean
) : FragmentProvider() {

    override fun createFragment(): Fragment {
        return BiometricEnrolmentFragment.newInstance(
            keyringId = keyringId,
            cancelable = isCancelable
        )
    }

}
