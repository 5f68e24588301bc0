/*
 * A tutorial page whose createFragment call builds a new ApplicationTutorialMenu each time.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ApplicationTutorialMenu

object ApplicationTutorialScreen : ApplicationTutorialPage() {
    override fun createFragment(): Fragment = ApplicationTutorialMenu()
}
