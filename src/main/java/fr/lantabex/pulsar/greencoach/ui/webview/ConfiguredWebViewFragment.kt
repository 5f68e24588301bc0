/*
 * A generic web view fragment whose WebView client is replaced by an AdemeWebViewClient. That
 * client is given two Koin-injected stores along with the base fragment's presenter, SSL error
 * handler, tagger and step-up flow. newInstance is the factory, and it stores the given config in
 * the arguments under WEB_VIEW_CONFIG_PARCELABLE_KEY.
 */
package fr.lantabex.pulsar.greencoach.ui.webview

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewFragment
import org.koin.android.ext.android.inject
import unnamed.AdemeWebViewClient
import unnamed.FeatureDisplayStore
import unnamed.UserDataStore
import unnamed.WebViewConfig

class ConfiguredWebViewFragment : GenericWebViewFragment() {

    /**
     * Both injected fields are resolved lazily by Koin on first access, which here happens inside
     * setupWebView.
     */
    private val webClient: UserDataStore by inject()
    private val trackingHelper: FeatureDisplayStore by inject()

    override fun setupWebView() {
        // The base setup runs first, so the multi-window setting and the client assigned below are
        // the last ones applied.
        super.setupWebView()
        // With multiple windows off, a link that asks for a new window loads in this same WebView.
        binding.genericWebView.settings.setSupportMultipleWindows(false)
        binding.genericWebView.webViewClient = AdemeWebViewClient(
            requireActivity(),
            webClient,
            trackingHelper,
            binding.genericWebView,
            presenter,
            webViewHelper.sslErrorProceedHandler,
            tagger,
            stepUpFlow
        )
    }

    companion object ConfiguredWebViewFragmentFactory {
        fun newInstance(webViewConfig: WebViewConfig?): ConfiguredWebViewFragment {
            val fragment = ConfiguredWebViewFragment()
            fragment.arguments = bundleOf(Pair("WEB_VIEW_CONFIG_PARCELABLE_KEY", webViewConfig))
            return fragment
        }
    }
}
