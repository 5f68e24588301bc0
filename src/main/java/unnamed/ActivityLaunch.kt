package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts [intent] with [flags] added to its own and the given start [options].
 */
fun Context.launchActivity(intent: Intent, flags: Int = 0, options: Bundle? = null) {
    startActivity(intent.addFlags(flags), options)
}
