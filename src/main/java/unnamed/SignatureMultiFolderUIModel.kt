package unnamed

/**
 * Folders start checked and without a warning unless set otherwise.
 */
data class SignatureMultiFolderUIModel(
    val id: String,
    val purchaseFolderId: String,
    val label: AbstractUtilityHolder? = null,
    val dueDate: AbstractUtilityHolder? = null,
    val shouldDisplayWarning: Boolean = false,
    val isChecked: Boolean = true
)
