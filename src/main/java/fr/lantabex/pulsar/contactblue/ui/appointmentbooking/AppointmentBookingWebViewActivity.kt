/*
 * Opens the shared web view screen on the URL held under the contact module's APPOINTMENT
 * parameter, with a header-style stateless web view and its own title. requiresAuthentication is
 * not overridden, so the base class value applies.
 */
package fr.lantabex.pulsar.contactblue.ui.appointmentbooking

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.ContactBlueStrings
import unnamed.ParamKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findContactModule
import unnamed.formatParam

class AppointmentBookingWebViewActivity : GenericWebViewActivity() {

    override fun getWebViewConfig(): WebViewConfig = WebViewConfig(
            url = getUrl(),
            title = getString(ContactBlueStrings.appointmentBookingTitle),
            type = WebViewType.STATELESS_WEB_VIEW_HEADER
        )

    /**
     * The URL is read from the configuration on each call, so it follows configuration changes.
     */
    private fun getUrl(): String {
        val contactModule = configuration.findContactModule()
        return contactModule.formatParam(ParamKey.APPOINTMENT)
    }
}
