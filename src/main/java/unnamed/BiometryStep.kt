/*
 * Supplies the biometry onboarding screen as a fragment built from both flags; as a data class,
 * steps with equal flags compare equal.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.login.ui.onboarding.biometry.BiometryFragment

data class BiometryStep(private val isPasswordUpdate: Boolean, private val immediateDisplay: Boolean) : FragmentProvider() {

    override fun createFragment(): Fragment =
        BiometryFragment.newInstance(isPasswordUpdate, immediateDisplay)
}
