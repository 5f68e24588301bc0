/*
 * Opens the enrolment screen through the navigator with forResult set and turns the returned
 * result code into an ActivationResult.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import kotlin.Unit

/**
 * Docs' enrolment Activity contract.
 */
class DocsEnrolmentContract(private val navigationRouter: Navigator) :
    ActivityResultContract<Unit, ActivationResult>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return navigationRouter.prepareIntent(
            context,
            NavigationKey.DOCS_E_DOCS_ENROLMENT,
            NavigationParameters(forResult = true)
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivationResult {
        // Any code other than RESULT_OK maps to CANCEL, and the returned intent is ignored.
        return if (resultCode == RESULT_OK) ActivationResult.SUCCESS else ActivationResult.CANCEL
    }
}
