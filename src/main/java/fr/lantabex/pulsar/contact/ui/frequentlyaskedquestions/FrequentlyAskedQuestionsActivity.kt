/*
 * Opens the FAQ as a stateless web page: the base web-view activity asks for this config, and the
 * URL is the remote FAQ address extended with the user's bank code and service server code.
 */
package fr.lantabex.pulsar.contact.ui.frequentlyaskedquestions

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.RemoteParamKey
import unnamed.ReportBugStrings
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.withBankParameters

class FrequentlyAskedQuestionsActivity : GenericWebViewActivity() {

    override fun getWebViewConfig(): WebViewConfig {
        val webViewUrl = buildFaqUrl()
        return WebViewConfig(
            url = webViewUrl,
            title = getString(ReportBugStrings.frequentlyAskedQuestions),
            type = WebViewType.STATELESS_WEB_VIEW
        )
    }

    /**
     * Reads every value from configuration on each call, so the URL follows the current
     * environment and user parameters.
     */
    private fun buildFaqUrl(): String {
        val baseUrl = configuration.environment.getString(RemoteParamKey.FAQ_URL)
        val bankCode = configuration.userParameters.bankCode
        val serviceType = configuration.userParameters.serviceType.serverCode
        return baseUrl.withBankParameters(bankCode, serviceType)
    }
}
