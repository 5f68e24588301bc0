package unnamed

/**
 *  Configuration regarding the dialog actions behaviors
 */
data class ActionOptions(
    val primaryAction: (BaseDialogFragment.() -> Unit)? = null,
    val primaryActionName: Message? = null,
    val secondaryAction: (BaseDialogFragment.() -> Unit)? = null,
    val secondaryActionName: Message? = null,
    val isClosable: Boolean = false,
    /** Read out for the primary button (its content description) when given. */
    val description: Message? = null
)
