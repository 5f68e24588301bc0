/*
 * Launches the screen from settingsAccountsIntent and turns its result into an account id and
 * label pair, or null unless the result code is RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class AccountSelectionContract2 : ActivityResultContract<Unit, Pair<String?, String?>?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return context.settingsAccountsIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String?, String?>? {
        val accountId = intent?.getStringExtra("extra_account_id")
        val accountLabel = intent?.getStringExtra("extra_account_label")
        // Even on RESULT_OK, either value can still be null if its extra is absent.
        return Pair(accountId, accountLabel).takeIf { resultCode == Activity.RESULT_OK }
    }
}
