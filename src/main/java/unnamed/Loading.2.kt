package unnamed

/**
 * isAction defaults to false, so Loading() means a non-action load.
 */
data class Loading(
    val isAction: Boolean = false,
) : UiResult
