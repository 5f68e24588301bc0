package unnamed

/**
 * Data class, so two instances with the same isAction are equal.
 * isAction defaults to false, so Loading() means a non-action load.
 */
data class Loading(val isAction: Boolean = false) : UiResult
