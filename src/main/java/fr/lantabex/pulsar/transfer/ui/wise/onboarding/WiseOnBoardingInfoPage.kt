/*
 * A pager page that only inflates the static onboarding info layout, with no logic of its own.
 */
package fr.lantabex.pulsar.transfer.ui.wise.onboarding

import fr.lantabex.pulsar.sdk.ui.BaseFragment
import unnamed.HomeLayouts

class WiseOnBoardingInfoPage : BaseFragment(
    layoutResId = HomeLayouts.wise_onboarding_info_page
) {

    companion object {
        fun create() = WiseOnBoardingInfoPage()
    }
}
