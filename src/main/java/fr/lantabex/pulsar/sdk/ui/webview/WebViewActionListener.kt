package fr.lantabex.pulsar.sdk.ui.webview

/**
 * What a web view screen is told by its fragment: the web flow ended well, or failed.
 */
interface WebViewActionListener {
    fun onSuccess()

    fun showError()
}
