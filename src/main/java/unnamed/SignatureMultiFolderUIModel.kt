/*
 * Row model for one folder, with optional label and due date, checked by default and without
 * warning.
 */
package unnamed

data class SignatureMultiFolderUIModel(
    val id: String,
    val purchaseFolderId: String,
    val label: Message? = null,
    val dueDate: Message? = null,
    val shouldDisplayWarning: Boolean = false,
    val isChecked: Boolean = true
)
