/*
 * Presenter contract with close and token-navigation actions for HistoryTokenView.
 */
package unnamed

interface HistoryTokenPresenterContract:BaseView<HistoryTokenView> {
    fun onClose()
    fun onNavigate(retrieveToken: SmartWithdrawalTokenModel)

}
