/*
 * Shows the subscription help screen: a lazily inflated toolbar layout becomes the content view
 * once the base activity reports the view is ready.
 */
package fr.lantabex.pulsar.requestblue.ui.subscriptionhelp

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.AppBarToolbarBinding
import unnamed.SubscriptionHelpStrings

internal class RequestsBlueSubscriptionHelpActivity : BaseActivity() {

    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        AppBarToolbarBinding.inflate(
            layoutInflater,
        )
    }
    private val binding
        get() = bindingLazy.value

    override val titleResId = SubscriptionHelpStrings.subscriptionhelp_title

    override fun onViewReady(savedInstanceState: Bundle?) {
        // This is the first read of binding, so inflation happens here; the unsynchronised lazy
        // suits a binding touched only from activity callbacks.
        setContentView(binding.root)
        // The second screen option keeps its default value
        setupToolbar(false)
    }
}
