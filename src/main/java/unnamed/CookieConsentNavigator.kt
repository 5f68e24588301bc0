package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.sdk.ui.cookieconsent.CookieConsentCustomisationActivity

/**
 * Navigate and resolve [CookieConsentCustomisationActivity] with the needed parameters
 */
object CookieConsentNavigator {

    /**
     * Launch cookie consent from an activity
     *
     * @param activity a launch activity
     * @param isFromLogin value passed as the "come from popin" extra
     * @param resultLauncher a launcher to handle the activity result
     */
    fun openCookieConsent(
        activity: Activity,
        isFromLogin: Boolean = false,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        // With a launcher, the result comes back through it. Without one, the screen starts with
        // no result handling. Both paths pass the same extra and FLAG_ACTIVITY_CLEAR_TOP.
        resultLauncher?.let {
            activity.startModalActivityForResult(Intent(activity, CookieConsentCustomisationActivity::class.java)
                .putExtra("SETTING_INTENT_COOKIE_CONSENT_MANAGEMENT_COME_FROM_POPIN", isFromLogin),
                it, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
        }
            ?: activity.startModalActivity(Intent(activity, CookieConsentCustomisationActivity::class.java)
                .putExtra(
                    "SETTING_INTENT_COOKIE_CONSENT_MANAGEMENT_COME_FROM_POPIN",
                    isFromLogin),
                Intent.FLAG_ACTIVITY_CLEAR_TOP, null
            )
    }
}
