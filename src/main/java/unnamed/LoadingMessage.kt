package unnamed

/**
 * By default this is an in-progress state with the default message and no error.
 */
data class LoadingMessage(
    val message: Int = StringResource.DEFAULT_MESSAGE,
    val isLoading: Boolean = true,
    val isError: Boolean = false
) : ContentState
