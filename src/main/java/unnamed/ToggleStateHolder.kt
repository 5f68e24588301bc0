package unnamed

/**
 * Reports whether the toggle is enabled and what its current status is.
 */
interface ToggleStateHolder {

    fun isEnabled(): Boolean

    fun getState(): ToggleStatus

}
