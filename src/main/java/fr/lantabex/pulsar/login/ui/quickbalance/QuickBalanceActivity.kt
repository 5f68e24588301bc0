/*
 * Hosts the quick balance screen: it inflates its layout once the base activity reports the view
 * ready, then sets up the toolbar.
 */
package fr.lantabex.pulsar.login.ui.quickbalance

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.R

class QuickBalanceActivity : BaseActivity() {

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(R.layout.quick_balance_activity)
        setupToolbar(true)
    }
}
