package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.insurancesblue.ui.webview.PegaWebViewActivity

/**
 * Helper pour ouvrir PegaWebViewActivity.
 */
object PegaWebViewLauncher {
    
    /**
     * Lance PegaWebViewActivity avec les paramètres fournis et enregistre
     * le launcher pour récupérer le résultat.
     *
     * @param activity L'activité appelante
     * @param contextId Identifiant du contexte
     * @param partnerOperation Opération partenaire BAPI
     * @param agencyCode Code agence
     * @param launcher Launcher pour récupérer le résultat
     */
    fun launch(
        activity: Activity,
        contextId: String,
        partnerOperation: String,
        agencyCode: String,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // The extras use literal keys, so the receiving activity must read exactly these strings.
        val intent = Intent(activity, PegaWebViewActivity::class.java).apply {
            putExtra("INSURANCES_INTENT_CONTEXT_ID", contextId)
            putExtra("INSURANCES_INTENT_CONTEXT_BAPI_PARTNER_OPERATION", partnerOperation)
            putExtra("INSURANCES_INTENT_CONTEXT_BAPI_AGENCY_CODE", agencyCode)
        }
        // The result comes back through the given launcher, not through a return value.
        activity.launchWithLauncher(intent, launcher)
    }
    

    /**
     * Extensions pour récupérer les extras depuis le résultat
     */
    fun Intent.getEndFormRefresh(): Boolean {
        // If the extra is missing, this gives false, which looks the same as an explicit false.
        return getBooleanExtra("INSURANCES_INTENT_END_FORM_REFRESH", false)
    }
    
    fun Intent.getEndFormSignature(): Boolean {
        // A missing extra gives false, the same as for the refresh flag.
        return getBooleanExtra("INSURANCES_INTENT_END_FORM_SIGNATURE", false)
    }
    
    fun Intent.getEndFormMessage(): String? {
        // Gives null when the result carries no message.
        return getStringExtra("INSURANCES_INTENT_END_FORM_MESSAGE")
    }
}

/** The end-of-form message a closing insurance screen hands back, read by getEndFormMessage. */
fun Intent.putEndFormMessage(message: String): Intent = putExtra("INSURANCES_INTENT_END_FORM_MESSAGE", message)
