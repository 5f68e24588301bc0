/*
 * Creates the cookie consent popup only when the COOKIE_CONSENT feature is enabled and the stored
 * consent has expired. Otherwise it returns null, and callers then have nothing to show.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.ui.cookieconsent.CookieConsentPopup

class CookieConsentLauncher(
        private val cookieConsentManager: CookieConsentManager,
        private val config: AppConfiguration,
        private val tagManager : AnalyticsTagger) {

    fun createCookieConsent(activity: Activity): CookieConsentPopup? =
            if (config.hasFeature(FeatureFlag.COOKIE_CONSENT)
                    && cookieConsentManager.isConsentExpired())
                CookieConsentPopup(activity, config, cookieConsentManager,tagManager)
            else
                null
}
