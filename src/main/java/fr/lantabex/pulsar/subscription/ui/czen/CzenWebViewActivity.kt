/*
 * Opens a stateless web view titled with the czen string. The URL is formatted from the
 * subscription module configuration using SUBSCRIBE_CZEN_URL_KEY.
 */
package fr.lantabex.pulsar.subscription.ui.czen

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.R
import unnamed.SubscribeUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.subscriptionModule
import unnamed.formatParam

class CzenWebViewActivity : GenericWebViewActivity() {

    /**
     * This is a getter, not a stored value, so the URL is formatted again on every read.
     */
    private val czenUrl: String
        get() = configuration.subscriptionModule.formatParam(SubscribeUrlKey.SUBSCRIBE_CZEN_URL_KEY)

    override fun getWebViewConfig() = WebViewConfig(
        url = czenUrl,
        title = getString(R.string.czen_title),
        type = WebViewType.STATELESS_WEB_VIEW
    )
}
