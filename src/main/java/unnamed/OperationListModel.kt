package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons

/**
 * The operations of one tray, the action buttons it offers and whether files are still being processed.
 */
data class OperationListModel(
    val operations: List<OperationTraysViewOperationModel> = emptyList(),
    val actionButtons: ActionButtons = ActionButtons.NONE,
    val hasInProgressFiles: Boolean = false,
) {
    val buttons: ActionButtons get() = actionButtons

    fun isShowInProgressDialog(): Boolean = hasInProgressFiles
}
