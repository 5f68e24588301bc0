package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Opens the store page of an application (the app's own package for the update prompts).
 */
object AppStoreLauncher {

    fun openStore(context: Context, packageId: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId")))
        } catch (exception: ActivityNotFoundException) {
            Timber.w(exception, "No store application to open $packageId")
        }
    }
}
