package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionPicto

/**
 * Calls a CardMenuPresenter makes on its view; every click handler arrives as a
 * ClickCallback<Unit> argument.
 */
interface CardMenuView2 : PresenterHolder<CardMenuPresenter> {

    fun setToggles(first: Boolean, second: Boolean, third: Boolean)

    /**
     * Each action shape (label, picto, list, toggle) pairs with an enabled or visible flag and its
     * click callback.
     */
    fun showActionLabel(label: CardMenuItemActionLabel, enabled: Boolean, callback: ClickCallback<Unit>)

    fun showDialog(title: String, message: String)

    fun hideMenu()

    fun showSection(navigationKey: CardMenuItem.RemotePayment)

    fun showLoading()

    fun showError()

    fun showMessage(title: String, message: String)

    fun dismiss()

    fun showEmpty()

    fun showContent()

    fun navigateBack()

    fun refresh()

    fun showPicker(list: AccountTileEvent.AccountInfo)

    fun showTitle(title: String)

    fun clearSelection()

    fun showCard(cardName: String, cardLabel: String, cardNumber: String)

    fun showActionPicto(label: CardMenuItemActionLabel, icon: CardMenuItemActionPicto, enabled: Boolean, callback: ClickCallback<Unit>)

    fun showSubtitle(subtitle: String)

    /**
     * The text and its visibility travel together, so one call sets both.
     */
    fun setEnabledText(message: String, visible: Boolean)

    fun showActionList(label: CardMenuItemActionLabel, icon: CardMenuItemActionPicto, accounts: List<Int>, enabled: Boolean, callback: ClickCallback<Unit>)

    fun showLink(cardNumber: String)

    fun showSkeleton()

    fun showOptionalText(message: String, visible: Boolean)

    fun showWarning(warning: String)

    fun showChoice(cardNumber: CardMenuItem.ListItemSwitch, callback: ClickCallback<Unit>)

    fun showToggleAction(cardMenuItemActionLabel: CardMenuItemActionLabel, visible: Boolean, callback: ClickCallback<Unit>)

    fun hideLoading()

    fun close()
}
