package unnamed

/**
 * Reports whether the toggle is enabled and what its current status is.
 */
interface ToggleState {

    fun isEnabled(): Boolean

    fun getState(): ToggleStatus

}
