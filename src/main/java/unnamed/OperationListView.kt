/*
 * Callback for selection changes and clicks, each passing an OperationListFragment.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist.OperationListFragment

interface OperationListView {
    fun onOperationSelectionChanged(operation: OperationListFragment, selected: Boolean)
    fun onOperationClicked(operation: OperationListFragment)
}
