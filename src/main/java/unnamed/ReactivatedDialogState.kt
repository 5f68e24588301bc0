/*
 * UI result holding a creation date; toString reports it as DisplayReactivatedDialog.
 */
package unnamed

data class ReactivatedDialogState(val creationDate: String) : UiResult
{
    override fun toString(): String = "DisplayReactivatedDialog(creationDate=$creationDate)"
}
