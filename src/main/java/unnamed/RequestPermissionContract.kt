/*
 * Requests one runtime permission through the activity-result API and reports whether it was
 * granted. getSynchronousResult returns true at once when the permission is already held, so
 * nothing is launched. Otherwise the intent from createIntent is launched, and parseResult reads
 * the grant results it returns.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Activity result contract requesting a single permission.
 */
internal class RequestPermissionContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        // Wraps the single permission in an array so the multiple-permission request intent can
        // carry it.
        return RequestMultiplePermissions.createIntent(arrayOf(input))
    }

    override fun getSynchronousResult(
        context: Context,
        input: String,
    ): ActivityResultContract.SynchronousResult<Boolean>? {
        // Returning null tells the launcher there is no immediate answer, so it must launch the
        // request.
        return if (ContextCompat.checkSelfPermission(context, input) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Permission has already been granted
            ActivityResultContract.SynchronousResult(true)
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Mimicking what's done in the contract we wrap, for a single permission.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return false
        }

        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // A missing grant array gives false. With one permission requested, any granted entry is
        // simply that permission's result.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
