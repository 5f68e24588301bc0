package unnamed

/**
 * A folder to sign on the multi-folder signature screen: its request id, the purchase folder id
 * sent to the signature book ([actionText]), its label and deadline, whether the deadline is near,
 * and whether the user ticked it.
 */
data class SignatureMultiFolderUiModel(
    val id: String,
    val actionText: String,
    val label: Message?,
    val dueDate: Message?,
    val shouldDisplayWarning: Boolean,
    val isEligibleForSigning: Boolean = true,
    val isChecked: Boolean = false
) {
    /** The same folder as the proposals list names it. */
    constructor(
        folderId: String,
        folderIdentification: String,
        folderLabel: Message?,
        signatureDeadline: Message?,
        isUrgent: Boolean,
        isEligibleForSigning: Boolean
    ) : this(folderId, folderIdentification, folderLabel, signatureDeadline, isUrgent, isEligibleForSigning, false)

    val purchaseFolderId: String get() = actionText
}
