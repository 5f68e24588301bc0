package unnamed

/**
 * Told each time the user saves a cookie consent choice.
 */
interface CookieConsentCallback {
    fun onConsentChanged()
}
