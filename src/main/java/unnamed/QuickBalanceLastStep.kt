package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.QuickBalanceFragment

/**
 * The last step of the quick-balance tutorial: the quick balance itself. Each createFragment call
 * builds a new fragment.
 */
object QuickBalanceLastStep : SealedModel() {
    override fun createFragment(): Fragment = QuickBalanceFragment()
}
