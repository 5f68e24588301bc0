package fr.lantabex.pulsar.loyaltyblue.ui.webview

import fr.lantabex.pulsar.sdkblue.ui.webview.BlueSJRWebViewActivity
import unnamed.LoyaltyBlueStrings
import unnamed.LoyaltyProgramUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findLoyaltyBlueConfig
import unnamed.formatParam

class PlaneteParainageWebViewActivity : BlueSJRWebViewActivity() {

    /**
     * Fixed partner code for this screen, returned on every read.
     */
    override val partnerCode: String
        get() = "PLANETE_PARTENAIRE"

    /**
     * A getter, not a stored value, so the URL and title are looked up again on every read of
     * webViewConfig.
     */
    override val webViewConfig: WebViewConfig
        get() =
            WebViewConfig(
                url = getLoyaltyBlueURL(),
                heading = getPageTitle(),
                webViewType = WebViewType.STATELESS_WEB_VIEW
            )

    private fun getLoyaltyBlueURL(): String =
        formatParam(findLoyaltyBlueConfig(appConfiguration()), LoyaltyProgramUrlKey.PLANETEPARAINAGE_URL_KEY)

    private fun getPageTitle(): String {
        return getString(LoyaltyBlueStrings.planeteParainageTitle)
    }
}
