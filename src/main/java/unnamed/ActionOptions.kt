package unnamed

/**
 *  Configuration regarding the dialog actions behaviors
 */
data class ActionOptions(
    val primaryAction: ((BaseDialogFragment)->Unit)? = null,
    val primaryActionName: AbstractUtilityHolder? = null,
    val secondaryAction: ((BaseDialogFragment)->Unit)? = null,
    val secondaryActionName: AbstractUtilityHolder? = null,
    val isClosable: Boolean = false
)
