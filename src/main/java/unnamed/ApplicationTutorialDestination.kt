/*
 * Singleton tutorial page whose fragment factory builds a fresh ApplicationTutorialIntro on every
 * createFragment call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ApplicationTutorialIntro

object ApplicationTutorialDestination : ApplicationTutorialPage() {
    override fun createFragment(): Fragment {
        return ApplicationTutorialIntro()
    }
}
