/*
 * Shows one of two Cozynergy pages, chosen by a boolean intent extra. One is the portal URL with
 * its own title; the other is the standard URL with the bank's short name in place of bankCode.
 * The incoming config and postParams are ignored. The page is hosted in a SimpleWebViewFragment
 * with the green-coach theme colour.
 */
package fr.lantabex.pulsar.greencoach.ui.webview

import unnamed.findGreenCoachModule
import android.os.Build
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.RemoteUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.formatParam
import unnamed.findBankByCode

class CozynergyActivity : GenericWebViewActivity() {

    /**
     * Lazy, so the extra is read once, when the fragment is first built, and a missing extra
     * throws IllegalStateException at that point.
     */
    private val isCozynergyPortal: Boolean by lazy { getCozynergyPortalParam() }

    override fun createWebViewFragment(
        config: WebViewConfig?,
        postParams: String?
    ): SimpleWebViewFragment {
        return SimpleWebViewFragment.newInstance(
            WebViewConfig(
                url = if (isCozynergyPortal) {
                    configuration.findGreenCoachModule().formatParam(
                        RemoteUrlKey.COZYNERGY_PORTAIL_URL_KEY,
                    )
                } else {
                    // The "bankCode" placeholder in the URL is replaced by the current bank's code
                    configuration.findGreenCoachModule().formatParam(
                        RemoteUrlKey.COZYNERGY_URL_KEY,
                    ).replace("bankCode", configuration.findBankByCode()?.shortName.orEmpty())
                },
                title = getString(
                    if (isCozynergyPortal) R.string.green_coach_cozynergy_portal_title
                    else R.string.green_coach_activity_card_identify_energy
                ),
                type = WebViewType.STATELESS_WEB_VIEW_HEADER
            )
        )
    }

    @Suppress("DEPRECATION")
    private fun getCozynergyPortalParam(): Boolean {
        val key = "GREENCOACH_INTENT_COZYNERGY_PORTAL"
        val extras = intent?.extras
        val value: Boolean? = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, Boolean::class.javaObjectType)
        } else {
            // The as? cast gives null for an absent key or a non-Boolean value, and both cases
            // reach the exception below.
            extras.get(key) as? Boolean
        }
        return value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    override fun getThemeColor(): Int = R.color.green_coach_theme

    companion object
}
