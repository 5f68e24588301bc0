package fr.lantabex.pulsar.sdk.ui.webview

/**
 * Whether a web view screen is in the foreground.
 */
class ForegroundTracker private constructor() {

    var isForeground = false
        private set

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }

    companion object {
        val instance = ForegroundTracker()
    }
}
