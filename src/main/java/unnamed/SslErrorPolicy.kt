package unnamed

import android.webkit.SslErrorHandler

class SslErrorPolicy(
    private val handleSslErrors: Boolean,
) {

    fun proceedOnSslError(handler: SslErrorHandler) {
        if (!handleSslErrors) handler.cancel()
    }
}
