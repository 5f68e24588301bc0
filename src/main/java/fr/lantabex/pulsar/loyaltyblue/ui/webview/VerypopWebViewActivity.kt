/*
 * Same shape as the Planete activity, differing only in the identifier, title string and URL key
 * used to build the stateless page config.
 */
package fr.lantabex.pulsar.loyaltyblue.ui.webview

import fr.lantabex.pulsar.sdkblue.ui.webview.BlueSJRWebViewActivity
import unnamed.LoyaltyBlueStrings
import unnamed.LoyaltyProgramUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findLoyaltyBlueConfig
import unnamed.formatParam

class VerypopWebViewActivity : BlueSJRWebViewActivity() {
    override fun getUserIdentifier(): String = "VERYPOP"

    /**
     * The title and URL are recomputed on each call rather than cached.
     */
    override fun getWebViewConfig(): WebViewConfig = WebViewConfig(
            url = getLoyaltyBlueURL(),
            title = getPageTitle(),
            type = WebViewType.STATELESS_WEB_VIEW
        )

    private fun getPageTitle(): String = getString(LoyaltyBlueStrings.verypopTitle)

    private fun getLoyaltyBlueURL(): String =
        configuration.findLoyaltyBlueConfig().formatParam(LoyaltyProgramUrlKey.VERYPOP_URL_KEY)
}
