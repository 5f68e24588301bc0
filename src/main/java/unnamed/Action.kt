/*
 * Starts a launcher that takes no input, so callers need not pass Unit.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher

internal fun ActivityResultLauncher<Unit>.runAction() {
    launch(Unit)
}
