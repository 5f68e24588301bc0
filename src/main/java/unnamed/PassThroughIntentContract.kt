/*
 * Launches the caller's Intent exactly as given and returns the raw result code and data Intent
 * wrapped in an ActivityResult, with no parsing on either side.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

internal class PassThroughIntentContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * A null intent is passed on as null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)

    companion object {
    }
}
