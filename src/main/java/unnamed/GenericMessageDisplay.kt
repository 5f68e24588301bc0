package unnamed

/**
 * Calling displayGenericError() with no arguments picks the second overload, because the first
 * needs a throwable.
 */
interface GenericMessageDisplay {
    fun displayGenericError(
        throwable: Throwable,
        title: Message? = null,
        message: Message? = null,
        callback: ((BaseDialogFragment) -> Unit)? = null,
        actionText: Message? = null
    )

    fun displayGenericError(
        title: Message? = null,
        callback: ((BaseDialogFragment) -> Unit)? = null,
        message: Message? = null
    )

    fun displayGenericMessage(
        messageOptions: MessageOptions = MessageOptions(),
        actionOptions: ActionOptions = ActionOptions()
    )

    /**
     * The generic error dialog for [error], with [title], the [action] of its button and
     * [defaultMessage] as its text.
     */
    fun displayError(
        error: Throwable,
        title: Message? = null,
        action: ((BaseDialogFragment) -> Unit)? = null,
        defaultMessage: Message? = null
    ) = displayGenericError(error, title, defaultMessage, action)

    /** The generic error dialog for [error], with [message] as its text. */
    fun displayError(error: Throwable, message: Message?) = displayGenericError(error, message = message)
}
