package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisActivity

/**
 * Back to the accounts start screen, the synthesis: the instance already in the task is reused and
 * the screens above it close. With shouldFinish this screen closes too.
 */
fun Activity.returnToStartScreen(shouldFinish: Boolean) {
    startActivity(Intent(this, SynthesisActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    if (shouldFinish) {
        finish()
    }
}
