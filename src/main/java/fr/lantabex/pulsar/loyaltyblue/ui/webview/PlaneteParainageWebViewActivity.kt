/*
 * Overrides on the base web-view activity supply a fixed user identifier and a stateless page
 * config. The config's URL is read from the loyalty configuration under this program's URL key,
 * and its title is a localized string.
 */
package fr.lantabex.pulsar.loyaltyblue.ui.webview

import fr.lantabex.pulsar.sdkblue.ui.webview.BlueSJRWebViewActivity
import unnamed.LoyaltyBlueStrings
import unnamed.LoyaltyProgramUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findLoyaltyBlueConfig
import unnamed.formatParam

class PlaneteParainageWebViewActivity : BlueSJRWebViewActivity() {

    override fun getUserIdentifier(): String = "PLANETE_PARTENAIRE"

    override fun getWebViewConfig(): WebViewConfig =
            WebViewConfig(
                url = getLoyaltyBlueURL(),
                title = getPageTitle(),
                type = WebViewType.STATELESS_WEB_VIEW
            )

    /**
     * This runs on every call to getWebViewConfig and reads the inherited configuration, so the
     * URL reflects the configuration held at that moment.
     */
    private fun getLoyaltyBlueURL(): String =
        configuration.findLoyaltyBlueConfig().formatParam(LoyaltyProgramUrlKey.PLANETEPARAINAGE_URL_KEY)

    private fun getPageTitle(): String {
        return getString(LoyaltyBlueStrings.planeteParainageTitle)
    }
}
