/*
 * Commands a presenter of OperationTraysViewContract can send to its view: show a tray by index,
 * show empty, hide loading, show retry, go back.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.ui.home.OperationTraysViewContract

interface OperationTraysView10 : ViewPresenter<OperationTraysViewContract> {

    fun showTrayAt(index: Int)

    fun showEmpty()
    fun hideLoading()
    fun showRetry()
    fun navigateBack()

}
