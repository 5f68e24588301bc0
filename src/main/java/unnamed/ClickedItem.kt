package unnamed

/**
 * The synthesis row last clicked before a dialog: its id, and whether it is an account (else a
 * card), which the dialog's follow-up actions read.
 */
data class ClickedItem(val id: String, val isAccount: Boolean)
