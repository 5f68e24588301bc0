package unnamed

/**
 * Interface telling whether a dialog can be dismissed, canceled or shown fullscreen.
 * All of them default to false.
 */
interface DismissibleDialog {
    /** Whether the dialog can be dismissed. */
    fun isDismissible() = false

    /** Whether the dialog can be canceled. */
    fun isCancelable() = false

    /** Whether the dialog opens fullscreen. */
    fun isFullscreen() = false
}
