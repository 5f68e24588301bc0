/*
 * Opens a stateless web view titled with the consopotentiel string. Its URL is produced by
 * formatParam on the subscription module configuration for SUBSCRIBE_CONSO_POTENTIEL_URL_KEY.
 */
package fr.lantabex.pulsar.subscription.ui.consopotentiel

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.R
import unnamed.SubscribeUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.subscriptionModule
import unnamed.formatParam

class CreditConsoWebViewActivity : GenericWebViewActivity() {

    override fun getWebViewConfig() = WebViewConfig(
        url = getConsoPotentielUrl(),
        title = getString(R.string.consopotentiel_title),
        type = WebViewType.STATELESS_WEB_VIEW
    )

    /**
     * Evaluated each time getWebViewConfig runs, so this class keeps no cached copy of the URL.
     */
    private fun getConsoPotentielUrl(): String {
        return configuration.subscriptionModule.formatParam(SubscribeUrlKey.SUBSCRIBE_CONSO_POTENTIEL_URL_KEY)
    }
}
