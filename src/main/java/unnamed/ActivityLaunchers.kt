/*
 * Activity extensions that open an activity through startModalActivityForResult with a given
 * launcher, either for a supplied intent or for the secure-pass re-enrolment screen.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.login.ui.login.securpass.transfer.ReEnrolmentSecurPassActivity

fun Activity.launchWithIntent(
    intent: Intent,
    launcher: ActivityResultLauncher<Intent>
) = this.startModalActivityForResult(intent, launcher)

fun Activity.launchReEnrolment(
    launcher: ActivityResultLauncher<Intent>
) = this.startModalActivityForResult(
    Intent(this, ReEnrolmentSecurPassActivity::class.java),
    launcher
)
