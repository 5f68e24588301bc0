/*
 * Parses redirect URLs, reading the authorization code either from query parameters or from
 * fragment text.
 */
package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class RedirectUrlParser (private val redirectUrl: String) {

    fun extractFragmentUrl(url: String): HttpUrl {
        // Text after '#' becomes a query string on a placeholder host, so fragment values read as
        // query parameters; without '#', indexOf gives -1 and the whole string is used.
        return parseUrl("https://redirect.example?" + url.substring(url.indexOf('#') + 1));
    }

    fun getCode(url: String): String {
        return checkNotNull(toHttpUrl(url)?.queryParameter("code")) { "Missing parameter code in URL $url" }
    }

    fun hasCode(url: String): Boolean {
        // True only when the URL parses, carries code, and has no fragment.
        return null != toHttpUrl(url) && null != toHttpUrl(url)!!.queryParameter("code") && null == toHttpUrl(url)!!.fragment
    }

    private fun toHttpUrl(url: String): HttpUrl? {
        // Swaps the custom scheme prefix for https so HttpUrl can parse it; other non-http inputs
        // yield null.
        return (url.replace("containerApp://" + POST_MESSAGE_DECLINED_INTENT_ACTION, "https://redirect.example")).toHttpUrlOrNull()
    }

    companion object {
        const val POST_MESSAGE_DECLINED_INTENT_ACTION = "BAPIStepUpSuccess"
    }
}
