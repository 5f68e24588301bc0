/*
 * Declares the operations a card management menu view offers: showing card data, titles, action
 * rows, toggles, dialogs, messages, and loading, empty, error or skeleton states. As a
 * PresenterHolder typed to CardManageMenuContract, it binds the view to that presenter type.
 * showError and showEmpty are overrides of members from that supertype chain.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionPicto

/**
 * Calls a CardManageMenuContract makes on its view; every click handler arrives as a
 * () -> Unit argument.
 */
internal interface CardMenuView2 : PresenterHolder<CardManageMenuContract> {

    /**
     * Sets all three toggle states in a single call rather than one at a time.
     */
    fun setToggles(isInAlert: Boolean, isLimited: Boolean, isAuthorized: Boolean)

    fun showActionLabel(label: CardMenuItemActionLabel, enabled: Boolean, callback: () -> Unit)

    fun showDialog(title: String, message: String)

    fun hideMenu()

    fun showSection(navigationKey: CardMenuItem.RemotePayment)

    fun showLoading()

    override fun showError()

    fun showMessage(title: String, message: String)

    fun showActionUnavailable()

    override fun showEmpty()

    fun showContent()

    fun showSecretCodeTooltip()

    fun refresh()

    fun showPicker(list: AccountTileEvent.AccountInfo)

    fun showTitle(title: String)

    fun clearSelection()

    fun showCard(cardName: String, cardLabel: String, cardNumber: String)

    fun showActionPicto(label: CardMenuItemActionLabel, icon: CardMenuItemActionPicto, enabled: Boolean, callback: () -> Unit)

    fun showSubtitle(subtitle: String)

    fun setEnabledText(message: String, visible: Boolean)

    /**
     * Differs from showActionPicto only by the extra list of Int accounts.
     */
    fun showActionDetailPicto(label: CardMenuItemActionLabel, icon: CardMenuItemActionPicto, accounts: List<Int>, enabled: Boolean, callback: () -> Unit)

    fun showLink(cardNumber: String)

    fun showSkeleton()

    /**
     * The visible flag lets one call both set the text and show or hide it.
     */
    fun showOptionalText(message: String, visible: Boolean)

    fun showWarning(warning: String)

    fun showChoice(cardNumber: CardMenuItem.ListItemSwitch, callback: () -> Unit)

    fun showToggleAction(cardMenuItemActionLabel: CardMenuItemActionLabel, visible: Boolean, callback: () -> Unit)

    fun hideLoading()

    fun close()
}
