/*
 * Singleton onboarding step whose factory returns a new TabbedOnboardingFragment on each call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.TabbedOnboardingFragment

object QuickBalanceOnboardingStep : SealedModel() {
    override fun createFragment(): Fragment = TabbedOnboardingFragment()
}
