package unnamed

import androidx.annotation.StringRes

/**
 * A request for [permissions], filled in by its builder block: what to do when they are granted
 * or denied, and the rationale dialog shown before asking again.
 */
class PermissionRequest(val permissions: Array<String>) {

    var onGranted: () -> Unit = {}
        private set

    var onDenied: (() -> Unit)? = null
        private set

    @StringRes
    var title: Int? = null
        private set

    @StringRes
    var message: Int? = null
        private set

    private var rationaleRequired = false

    fun onGranted(action: () -> Unit) {
        onGranted = action
    }

    fun onDenied(action: () -> Unit) {
        onDenied = action
    }

    /**
     * The dialog that explains the request; with [rationaleRequired] it is shown before every
     * request, otherwise only when the system asks for a rationale.
     */
    fun deniedDialog(@StringRes title: Int, @StringRes message: Int, rationaleRequired: Boolean) {
        this.title = title
        this.message = message
        this.rationaleRequired = rationaleRequired
    }

    fun isRationaleRequired(): Boolean = rationaleRequired
}
