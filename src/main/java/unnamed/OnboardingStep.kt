/*
 * Two onboarding steps as singleton objects; each createFragment call returns a new fragment,
 * EpiStepFragment for the first step and TransferTutorialFragment for the second.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.epi.steps.EpiStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.epi.steps.TransferTutorialFragment

sealed class OnboardingStep : FragmentProvider() {
    object EpiFirstStep : OnboardingStep() {
        override fun createFragment(): Fragment {
            return EpiStepFragment()
        }
    }

    object EpiSecondStep : OnboardingStep() {
        override fun createFragment(): Fragment {
            return TransferTutorialFragment()
        }
    }
}
