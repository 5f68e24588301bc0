package unnamed

/**
 * Reports whether the toggle is enabled and what its current status is.
 */
interface ToggleStatusSource {

    fun isEnabled(): Boolean

    fun getState(): ToggleState2

}
