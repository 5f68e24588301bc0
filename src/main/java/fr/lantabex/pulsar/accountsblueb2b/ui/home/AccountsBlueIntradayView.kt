/*
 * Contract the presenter drives: it calls these members to show the welcome, settings, loading,
 * content or error state and to open the operations for a status; every parameter of displayError
 * defaults to null.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.home

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import unnamed.Message
import unnamed.IntradayAccountModel
import unnamed.PresenterHolder
import unnamed.HomeView

interface AccountsBlueIntradayView : PresenterHolder<HomeView> {

    fun showWelcome()
    fun displayError(title: Message? = null, message: Message? = null, illustration: Int? = null)
    fun showLoading()
    fun navigateToOperations(category: IntradayDomainStatus)
    fun showContent(model: IntradayAccountModel)
    fun showSettings()
}
