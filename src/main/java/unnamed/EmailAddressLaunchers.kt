package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.profilesdk.ui.media.email.main.EmailUpdateActivity

/**
 * Opens the profile e-mail screen, where the user fills in the address the e-documents need.
 */
internal object ActivityLaunchers {

    fun launchForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        launcher.launch(emailUpdateIntent(activity))

    fun launch(activity: Activity) = activity.startActivity(emailUpdateIntent(activity))

    private fun emailUpdateIntent(context: Context) = Intent(context, EmailUpdateActivity::class.java)
}
