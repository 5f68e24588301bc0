package unnamed

import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * A web page a screen links to: its address and the analytics id of the page.
 */
data class MessageOptionsBase(val url: String?, val screenId: String?)

/**
 * Opens the page in the app's web view; nothing opens without an address. closeOnReturn finishes
 * this screen once the page is shown.
 */
fun BaseActivity.showUrl(options: MessageOptionsBase, authenticated: Boolean, closeOnReturn: Boolean) {
    val url = options.url?.takeIf { it.isNotEmpty() } ?: return
    launchWebViewNoResult(configuration, url, authenticated = authenticated)
    if (closeOnReturn) finish()
}
