/*
 * Opens a webview on a URL and title passed in the intent bundle, and closes itself during
 * creation unless the URL's host passes the verifier. The config getter reads the same bundle and
 * picks the header variant only when a title is present.
 */
package fr.lantabex.pulsar.sdk.ui.navigation

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.Base64Codec
import unnamed.TlsPinningConfig
import unnamed.WebViewConfig
import unnamed.WebViewType

/**
 * An internal external-deeplink webview
 */
internal class DeeplinkWebViewActivity : GenericWebViewActivity() {

    private val deeplinkVerifier = TlsPinningConfig(Base64Codec)

    /**
     * Read again from the intent on every access; a missing bundle or key makes the title and URL
     * getters return empty strings.
     */
    private val deeplinkBundle: Bundle?
        get() = intent.getBundleExtra("EXTRA_DEEPLINK_BUNDLE")

    private val deeplinkTitle: String
        get() = deeplinkBundle?.getString("title").orEmpty()

    private val deeplinkUrl: String
        get() = deeplinkBundle?.getString("url").orEmpty()

    override fun getWebViewConfig(): WebViewConfig = WebViewConfig(
        deeplinkUrl,
        deeplinkTitle,
        when {
            // A non-empty title such as "Aide" selects the header variant, while an absent title,
            // which becomes "", selects the plain variant.
            deeplinkTitle.isNotEmpty() -> WebViewType.STATELESS_WEB_VIEW_HEADER
            else                       -> WebViewType.STATELESS_WEB_VIEW
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only hosts accepted by the verifier may be displayed
        val isVerified = with(deeplinkUrl) {
            // An empty or unparsable URL gives a null host, and a throw is caught by runCatching;
            // either way the result falls to false and the activity finishes.
            runCatching { toHttpUrlOrNull()?.host }
                .getOrNull()
                ?.let { deeplinkVerifier.verify(it, null) }
                ?: false
        }
        // Runs after super.onCreate, so the base class setup has already happened before the
        // activity is closed.
        if (!isVerified) finish()
    }
}
