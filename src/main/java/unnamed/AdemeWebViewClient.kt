/*
 * Follows a web simulation in a WebView to set tutorial flags, send analytics tags and, at the
 * end, save the result and switch to a result screen. doUpdateVisitedHistory writes the
 * "TUTORIAL_ADEME" and "TUTORIAL_ADEME_IN_PROGRESS" flags and tutorialStarted from the current
 * URL. onPageStarted reads the same two flags to choose its tags and to decide whether to inject a
 * local-storage script.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.webkit.WebView
import fr.lantabex.pulsar.greencoach.ui.carbonfootprintresult.GreenCoachCarbonFootprintResultActivity

internal class AdemeWebViewClient(
    context: Activity,
    private val userStringPreferencesDao: UserDataStore,
    private val userDisplayFeaturesDao: FeatureDisplayStore,
    private val webView: WebView,
    callback: WebViewCallback,
    sslErrorProceedHandler: SslErrorPolicy,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration,
) : BaseWebViewClient(context, callback, sslErrorProceedHandler, UrlUtils()) {

    /**
     * Set on the tutorial page and cleared after the results-page tag, so that tag fires once per
     * tutorial pass.
     */
    private var tutorialStarted = false
    private val activity: Activity = context
    /**
     * Splits before each lowercase letter and drops the empty leading piece: "aBcD" gives ["aB",
     * "cD"], which is then saved as "aB,cD".
     */
    private fun splitCamelCase(value: String) =
        value.split("(?=[a-z])".toRegex()).filter { it.isNotEmpty() }

    private fun finishAdemeSimulation(url: String) {
        // With the feature off, nothing is saved and the activity stays open.
        if (configuration.findGreenCoachModule()
                .isFeatureEnabled(HubFeature.ADEME_RESULT_ENABLED)
        ) {
            val qSanitizer = UrlQuerySanitizer(url)
            val resultParameter = qSanitizer.getValue(
                configuration.findGreenCoachModule().formatParam(RemoteUrlKey.ADEME_RESULT_PARAMETER),
            )
            val array = splitCamelCase(resultParameter)

            userStringPreferencesDao.saveFeature(
                "USER_ADEME_RESULT",
                array.joinToString(separator = ","),
            )
            // The result screen is started before finish(), so leaving it does not return to this
            // web view.
            activity.apply {
                startActivity(Intent(this, GreenCoachCarbonFootprintResultActivity::class.java), null)
                finish()
            }
        }
    }

    private fun injectLocalStorage() {
        val localStorageScript =
            configuration.findGreenCoachModule().formatParam(RemoteUrlKey.ADEME_LOCAL_STORAGE)
        // Posting runs the script load later from the view's queue, not inside the page-start
        // callback.
        webView.post {
            webView.loadUrl("javascript:$localStorageScript")
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, visitedUrl: String?, isReload: Boolean) {
        val url = webView.url
        if (url != null) {
            // Uses the view's current URL, not visitedUrl. The isFinishing check stops a later
            // update from saving and opening the result again.
            if (url.contains(
                    configuration.findGreenCoachModule().formatParam(RemoteUrlKey.ADEME_END_PARAMETER),
                ) && !activity.isFinishing
            ) {
                userDisplayFeaturesDao.setFeatureEnabled("TUTORIAL_ADEME_IN_PROGRESS", false)
                finishAdemeSimulation(url)
            }

            if (url.contains("/tutoriel")) {
                userDisplayFeaturesDao.setFeatureEnabled("TUTORIAL_ADEME", true)
                tutorialStarted = true
            } else if (url.contains("simulateur/bilan")) {
                userDisplayFeaturesDao.setFeatureEnabled("TUTORIAL_ADEME_IN_PROGRESS", true)
                if (tutorialStarted) {
                    tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_simulation")
                    tutorialStarted = false
                }
            }
        }
        super.doUpdateVisitedHistory(view, visitedUrl, isReload)
    }

    override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
        super.onPageStarted(view, url, facIcon)
        if (!userDisplayFeaturesDao.isFeatureEnabled("TUTORIAL_ADEME_IN_PROGRESS") &&
            userDisplayFeaturesDao.isFeatureEnabled("TUTORIAL_ADEME")
        ) {
            tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_nouvellesimulation")
            injectLocalStorage()
        }
        // With the flags unchanged, each page start sends exactly one tag: new simulation when the
        // tutorial is seen but not in progress, tutorial when it is not seen, or resume when both
        // flags are set.
        if (!userDisplayFeaturesDao.isFeatureEnabled("TUTORIAL_ADEME")) {
            tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_tutorielsimulateur")
        } else if (userDisplayFeaturesDao.isFeatureEnabled("TUTORIAL_ADEME_IN_PROGRESS")) {
            tagManager.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_reprisesimulation")
        }
    }
}
