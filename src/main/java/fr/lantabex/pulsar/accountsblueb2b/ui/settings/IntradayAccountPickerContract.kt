package fr.lantabex.pulsar.accountsblueb2b.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import unnamed.settingsAccountsIntent

/**
 * Opens the intraday account picker; a picked account comes back (RESULT_OK) as its id and label.
 */
class IntradayAccountPickerContract : ActivityResultContract<Unit, Pair<String, String>?>() {

    override fun createIntent(context: Context, input: Unit): Intent = context.settingsAccountsIntent()

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, String>? {
        val accountId = intent?.getStringExtra("extra_account_id")
        if (resultCode != Activity.RESULT_OK || accountId == null) return null
        return accountId to intent.getStringExtra("extra_account_label").orEmpty()
    }
}
