/*
 * View contract implemented by TransferBlueMainActivity, holding a MainScreenView presenter: show
 * the menu or an interstitial, schedule a refresh, and open other transfer screens.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.main

import unnamed.Message
import unnamed.MainScreenView
import unnamed.NewFeatureViewHolder
import unnamed.PresenterHolder

interface TransferBlueMainView : PresenterHolder<MainScreenView> {
    fun openHomeOrDeepLink()
    fun showMenu(adapterMenuList: List<NewFeatureViewHolder>)
    /**
     * Both callbacks default to doing nothing.
     */
    fun showPromotionalInterstitial(
        position: Int,
        title: Message,
        message: Message,
        action: () -> Unit = {},
        actionClose: () -> Unit = {}
    )
    fun refreshAfterDelay()
    fun openHelp()
    fun navigateToAccounts()
    fun openAccountSettings()
    fun openPayeeList()
}
