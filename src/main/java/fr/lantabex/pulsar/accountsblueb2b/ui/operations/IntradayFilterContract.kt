/*
 * Launches the operations filter screen with a status and the current selection, and reads the
 * chosen category ids back as a list.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.operations

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import unnamed.operationsFilterIntent

class IntradayFilterContract :
    ActivityResultContract<IntradayFilterContract.Input, List<String>?>() {

    data class Input(
        val status: IntradayDomainStatus,
        val categoriesFilter: List<String>
    )

    override fun createIntent(context: Context, input: Input): Intent =
        context.operationsFilterIntent(input.status, input.categoriesFilter)

    /**
     * Returns null unless the result is RESULT_OK and the intent carries the
     * extras_categories_filter string array.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<String>? =
        intent?.getStringArrayExtra("extras_categories_filter")?.toList()?.takeIf { resultCode == Activity.RESULT_OK }
}
