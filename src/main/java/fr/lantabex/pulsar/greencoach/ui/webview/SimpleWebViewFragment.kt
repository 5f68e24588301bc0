/*
 * A generic web view fragment that turns off multiple windows and installs a CozynergyWebClient,
 * built from only the activity, presenter and SSL error handler. newInstance stores the config in
 * the arguments under WEB_VIEW_CONFIG_PARCELABLE_KEY.
 */
package fr.lantabex.pulsar.greencoach.ui.webview

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewFragment
import unnamed.CozynergyWebClient
import unnamed.WebViewConfig

class SimpleWebViewFragment : GenericWebViewFragment() {

    override fun setupWebView() {
        super.setupWebView()
        binding.genericWebView.settings.setSupportMultipleWindows(false)
        binding.genericWebView.webViewClient = CozynergyWebClient(
            requireActivity(),
            presenter,
            webViewHelper.sslErrorProceedHandler
        )
    }

    /**
     * Passes the URL straight to WebView.loadUrl, with no extra headers or processing.
     */
    override fun loadUrl(url: String) {
        binding.genericWebView.loadUrl(url)
    }

    companion object SimpleWebViewFragmentFactory {
        fun newInstance(webViewConfig: WebViewConfig?): SimpleWebViewFragment {
            val fragment = SimpleWebViewFragment()
            fragment.arguments = bundleOf(Pair("WEB_VIEW_CONFIG_PARCELABLE_KEY", webViewConfig))
            return fragment
        }
    }
}
