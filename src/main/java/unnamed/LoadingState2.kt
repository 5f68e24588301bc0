/*
 * A UiResult with a message resource value and an error flag that defaults to false.
 */
package unnamed

data class LoadingState2(
    val message: Int = LoadingResourceIds.defaultMessage,
    val isError: Boolean = false
) : UiResult {
    override fun toString(): String = "Loading(message=$message, isError=$isError)"
}
