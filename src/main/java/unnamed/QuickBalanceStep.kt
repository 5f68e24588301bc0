/*
 * Step whose createFragment builds a new AccountQuickBalanceOnboarding fragment on every call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.AccountQuickBalanceOnboarding
import io.reactivex.rxjava3.core.Single

object QuickBalanceStep : SealedModel() {

    override fun createFragment(): Fragment = AccountQuickBalanceOnboarding()
}
