package fr.lantabex.pulsar.contactblue.ui.appointmentbooking

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.ContactBlueStrings
import unnamed.ParamKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findContactModule
import unnamed.formatParam

class AppointmentBookingWebViewActivity : GenericWebViewActivity() {

    /**
     * A getter, so the booking URL is looked up again on every read.
     */
    override val webViewConfig: WebViewConfig
        get() = WebViewConfig(
            url = getUrl(),
            title = getString(ContactBlueStrings.appointmentBookingTitle),
            webViewType = WebViewType.STATELESS_WEB_VIEW_HEADER
        )

    /**
     * The URL is the contact module's parameter under the appointment key.
     */
    private fun getUrl(): String {
        val contactModule = findContactModule(navigationManager)
        return formatParam(contactModule, ParamKey.APPOINTMENT)
    }
}
