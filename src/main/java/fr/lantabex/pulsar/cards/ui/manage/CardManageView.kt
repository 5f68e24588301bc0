/*
 * Contract the card manage screen fulfils for its presenter. It covers loading and progress
 * display, messages and errors, tab visibility and selection, card count queries, cardholder menu
 * items, card refresh and locking.
 */
package fr.lantabex.pulsar.cards.ui.manage

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.manage.CardManagePresenter
import unnamed.ViewPresenter

internal interface CardManageView : ViewPresenter<CardManagePresenter> {
    fun showLoading()
    fun hideLoading()
    fun showProgress(emptyString: String?, show: Boolean)
    fun showMessage(message: String)
    fun showEmptyState()
    fun setTabsVisible(visible: Boolean)
    fun showError()
    fun showCardList()
    fun getSelectedTabIndex(): Int
    fun getTabOffsetFraction(position: Int, positionOffset: Float): Float
    fun getCardCount(): Int
    fun navigateBack()

    fun hideMenu()
    fun showCardDetails()
    fun showMenuItem(menuItem: CardHolderMenuItem)
    fun openMenuItem(menuItem: CardHolderMenuItem)
    /**
     * Takes a nullable flag, so callers can leave the invalidation choice unset.
     */
    fun refreshCards(needToInvalidate: Boolean?)
    fun selectTab(index: Int)
    /**
     * Callers that omit the flag pass false.
     */
    fun performCardLocking(started: Boolean = false)
}
