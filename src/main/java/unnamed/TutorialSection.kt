package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ApplicationTutorialStep

internal object TutorialSection : LayerFactory() {

    /**
     * Builds a new tutorial step fragment on every call.
     */
    override fun createFragment(): Fragment {
        return ApplicationTutorialStep()
    }
}
