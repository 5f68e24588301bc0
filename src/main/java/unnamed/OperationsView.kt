package unnamed

import fr.lantabex.pulsar.accountsblueb2b.ui.operations.IntradayOperationsView
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus

/**
 * Generic argument is IntradayOperationsView; this view only receives accounts, intraday status,
 * and empty or hidden states.
 */
interface OperationsView : ViewPresenter<IntradayOperationsView> {

    fun showAccounts(accountConventions: List<String>)

    /** The intraday status whose operations are shown; set by the screen before the presenter starts. */
    var category: IntradayDomainStatus

    fun showEmpty()

    fun hideContent()
}
