/*
 * Two-step onboarding sequence in which each step is a singleton that builds a new fragment on
 * every createFragment call, first an intro screen and then a tutorial screen.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.greencoach.steps.GreenCoachOnboardingStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.greencoach.steps.GreenCoachTutorialFragment

sealed class GreenCoachStep : OnboardingStep() {

  object IntroStep : GreenCoachStep() {
    override fun createFragment(): Fragment = GreenCoachOnboardingStep()
  }

  object DetailsStep : GreenCoachStep() {
    override fun createFragment(): Fragment = GreenCoachTutorialFragment()
  }
}
