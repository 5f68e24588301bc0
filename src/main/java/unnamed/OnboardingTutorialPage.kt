/*
 * Tutorial page singleton whose createFragment returns a new TransferTutorialFragment on every
 * call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TransferTutorialFragment

object OnboardingTutorialPage : ApplicationTutorialPage() {

    override fun createFragment(): Fragment = TransferTutorialFragment()

}
