/*
 * Opens a web page whose settings are fixed by the green-coach module: createWebViewFragment
 * ignores both arguments and builds a ConfiguredWebViewFragment from the ADEME_URL_KEY remote URL,
 * the carbon-footprint title and a stateless header type.
 */
package fr.lantabex.pulsar.greencoach.ui.webview

import unnamed.findGreenCoachModule
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.RemoteUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.formatParam

class AdemeWebViewActivity : GenericWebViewActivity() {

    /**
     * Because config and postParams are both unused, any config or POST body given by the parent
     * class is dropped.
     */
    override fun createWebViewFragment(
        config: WebViewConfig?,
        postParams: String?
    ): ConfiguredWebViewFragment {
        return ConfiguredWebViewFragment.newInstance(
            WebViewConfig(
                url = configuration.findGreenCoachModule().formatParam(
                    RemoteUrlKey.ADEME_URL_KEY,
                ),
                title = getString(R.string.green_coach_activity_carbon_footprint),
                type = WebViewType.STATELESS_WEB_VIEW_HEADER
            )
        )
    }
}
