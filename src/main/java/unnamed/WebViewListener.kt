/*
 * Web-view contract extended with a reload request.
 */
package unnamed

import fr.lantabex.pulsar.sdk.ui.webview.WebViewContract

interface WebViewListener : WebViewContract {
    fun onReload()
}
