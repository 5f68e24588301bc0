package unnamed

import android.webkit.SslErrorHandler

class SslErrorPolicy(
    private val handleSslErrors: Boolean,
) {

    fun proceedOnSslError(handler: SslErrorHandler) {
        // Pinning on or off, a certificate error is never passed over: the load is cancelled.
        handler.cancel()
    }
}
