/*
 * A single shared tutorial page that builds a new ApplicationTutorialFlow fragment on each
 * createFragment call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ApplicationTutorialFlow

internal object OnboardingTutorialStep : ApplicationTutorialPage() {
    override fun createFragment(): Fragment = ApplicationTutorialFlow()
}
