package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the intraday welcome screen; however it closes, the caller is only told that it did.
 */
class HomeIntentContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent = context.welcomeIntent()

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
