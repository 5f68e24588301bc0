package unnamed

/**
 * Listener for a busy mode.
 */
interface ProgressListener {
    /**
     * Shows or hides the busy mode.
     *
     * @param isExhibited mode
     */
    fun setBusy(isExhibited: Boolean)
}
