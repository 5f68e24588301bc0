package unnamed

/**
 * A screen that can be closed, or told that a technical error happened, by what it hosts.
 */
interface ScreenCloseListener {

    fun close()

    fun onTechnicalError()
}
