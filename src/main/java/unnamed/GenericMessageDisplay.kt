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
}
