package unnamed

/**
 * The label being edited: whether the user is typing it (the field is then left as typed), whether
 * the original label can be restored, and whether it can be saved.
 */
data class LabelEditionState(
    val label: String,
    val isInCurrentFocus: Boolean,
    val hasOriginalContractLabel: Boolean,
    val isValid: Boolean
) : AccountLabelState
