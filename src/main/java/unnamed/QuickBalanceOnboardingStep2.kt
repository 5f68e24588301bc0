/*
 * A singleton onboarding step that creates a new QuickBalanceOnboarding fragment on each call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.QuickBalanceOnboarding

object QuickBalanceOnboardingStep2 : SealedModel() {

    override fun createFragment(): Fragment = QuickBalanceOnboarding()
}
