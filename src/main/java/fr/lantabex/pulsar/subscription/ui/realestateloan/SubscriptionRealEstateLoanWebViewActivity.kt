/*
 * Opens the real estate loan page in a stateless web view, with a fixed title string and a URL
 * read from the subscription module configuration under a single key. No parameters are filled
 * into the URL, unlike the loan simulator.
 */
package fr.lantabex.pulsar.subscription.ui.realestateloan

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import fr.lantabex.pulsar.subscription.R
import unnamed.SubscribeUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.subscriptionModule
import unnamed.formatParam

class SubscriptionRealEstateLoanWebViewActivity : GenericWebViewActivity() {

    override fun getWebViewConfig(): WebViewConfig {
        return WebViewConfig(urlImmo, getString(R.string.credits_realestateloan_webview_title), WebViewType.STATELESS_WEB_VIEW)
    }

    private val urlImmo: String
        get() = configuration.subscriptionModule.formatParam(SubscribeUrlKey.SUBSCRIBE_IMMO_REAL_ESTATE_LOAN_URL_KEY)
}
