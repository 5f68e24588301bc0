package unnamed

/**
 * The mandate confirmation screen's loader: loading with a message, then the outcome of the
 * action (not loading: success; isError: failure), each with its message.
 */
data class LoadingState5(
    val messageId: Int = R.string.loading,
    val isLoading: Boolean = true,
    val isError: Boolean = false
) : UiResult
