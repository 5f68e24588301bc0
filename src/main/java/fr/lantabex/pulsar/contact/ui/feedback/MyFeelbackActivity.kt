/*
 * Shows the feedback form in a web view. The URL is the general-settings entry for
 * MAKE_SUGGESTION_URL_KEY, formatted with a string extra from the launching intent. The page is
 * opened with a localized title as a stateless header web view.
 */
package fr.lantabex.pulsar.contact.ui.feedback

import android.os.Build
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.RemoteConfigKey
import unnamed.ReportBugStrings
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findGeneralSettings
import unnamed.formatParam

/**
 * Ecran qui affiche le formulaire de feedback
 */
class MyFeelbackActivity : GenericWebViewActivity() {

    override fun isAuthenticated(): Boolean {
        return alreadySendFeedback
    }

    private var alreadySendFeedback: Boolean = false

    /**
     * Read lazily on first access and cached. On API 33 and later the typed getter is used;
     * earlier versions use the untyped get with a safe cast. Missing extras, a missing key or a
     * non-String value throws IllegalStateException.
     */
    private val extraValue: String by lazy {
        val key = "EXTRA_AGE"
        val extras = intent?.extras
        val value: String? = if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable(key, String::class.java)
            } else {
                extras.get(key) as? String
            }
        } else {
            null
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    override fun getWebViewConfig(): WebViewConfig {
        // The extra is first read here, so a launch without it fails when the web view config is
        // requested.
        val url = configuration.findGeneralSettings().formatParam(
            RemoteConfigKey.MAKE_SUGGESTION_URL_KEY,
            extraValue
        )
        val title = getString(ReportBugStrings.myfeelback_title)
        return WebViewConfig(url, title, WebViewType.STATELESS_WEB_VIEW_HEADER)
    }
}
