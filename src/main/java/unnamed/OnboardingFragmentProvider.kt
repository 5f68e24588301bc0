/*
 * A stateless fragment provider that creates a new onboarding pages fragment on each call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.ui.onboarding.OnboardingPagesFragment

object OnboardingFragmentProvider: FragmentProvider() {
    override fun createFragment(): Fragment = OnboardingPagesFragment.create()
}
