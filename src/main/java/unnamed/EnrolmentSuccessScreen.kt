/*
 * FragmentProvider that builds the enrolment confirmation fragment for the ENROLMENT biometric
 * action, passing whether biometry is activated.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.ui.success.enrolment.EnrolmentConfirmationFragment

class EnrolmentSuccessScreen(private val isBiometryActivated: Boolean) : FragmentProvider() {

    override fun createFragment(): Fragment {
        return EnrolmentConfirmationFragment.newInstance(BiometricAction.ENROLMENT, isBiometryActivated, true)
    }
}
