/*
 * Hosts the onboarding flow. Once the view is ready it sets up the toolbar with both flags off and
 * puts a new WiseOnBoardingFragment straight into the window's content container, replacing
 * anything already there.
 */
package fr.lantabex.pulsar.transfer.ui.wise.onboarding

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment

class WiseOnBoardingActivity : BaseActivity() {

    private var onboardingFragment: WiseOnBoardingFragment? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        setupToolbar(false, false)

        onboardingFragment = WiseOnBoardingFragment()

        replaceFragment(
            frameId = android.R.id.content,
            fragment = onboardingFragment ?: return
        )
    }
}
