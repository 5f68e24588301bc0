/*
 * Opens the shared web view screen on the contact module's useful-numbers URL, with a header-style
 * stateless web view and a fixed title. Unlike the appointment screen, it opts out of
 * authentication.
 */
package fr.lantabex.pulsar.contact.ui.usefulnumbers

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.ParamKey
import unnamed.ReportBugStrings
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findContactModule
import unnamed.formatParam

class UsefulNumbersWebViewActivity : GenericWebViewActivity() {

    override fun getWebViewConfig(): WebViewConfig = WebViewConfig(
            url = getUrl(),
            title = getString(ReportBugStrings.contactUsefulnumbersTitle),
            type = WebViewType.STATELESS_WEB_VIEW_HEADER
        )

    override val requiresAuthentication = false

    /**
     * The URL is looked up again from the current configuration on each getWebViewConfig call.
     */
    private fun getUrl(): String {
        val contactModule = configuration.findContactModule()
        return contactModule.formatParam(ParamKey.USEFUL_NUMBERS_URL_KEY)
    }
}
