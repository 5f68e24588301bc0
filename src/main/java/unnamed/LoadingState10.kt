/*
 * Content state for loading, holding a string resource message and an error flag.
 */
package unnamed

data class LoadingState10(val message: Int = CommonStrings.loadingMessage, val isError: Boolean = false) : ContentState {
    override fun toString(): String = "Loading(message=$message, isError=$isError)"
}
