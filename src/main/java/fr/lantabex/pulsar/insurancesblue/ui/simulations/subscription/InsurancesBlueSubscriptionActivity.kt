/*
 * Hosts the subscription screen. When the base activity reports its view ready, it sets the
 * inflated layout as content, enables up navigation and adds a new SubscriptionInsurancesFragment
 * into the subscription container, which then carries the screen's logic.
 */
package fr.lantabex.pulsar.insurancesblue.ui.simulations.subscription

import android.os.Bundle
import fr.lantabex.pulsar.insurancesblue.R
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.subscription.ui.subscription.SubscriptionInsurancesFragment
import unnamed.SubscriptionBinding

class InsurancesBlueSubscriptionActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SubscriptionBinding.inflate(layoutInflater)
    }

    override val titleResId = R.string.insurances_blue_subscription_title

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setDisplayHomeAsUpEnabled()
        addFragment(
            frameId = R.id.subscription_container,
            fragment = SubscriptionInsurancesFragment.newInstance()
        )
    }
}
