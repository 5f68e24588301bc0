/*
 * Pairs an Int title with a list of OperationListFragment instances.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist.OperationListFragment

data class OperationTraysViewOperationsModel(
    val title: Int,
    val fragments: List<OperationListFragment>,
)
