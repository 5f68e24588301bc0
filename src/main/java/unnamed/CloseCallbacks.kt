package unnamed

/**
 * onClose defaults to null, so callers may leave it out.
 */
data class CloseCallbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
