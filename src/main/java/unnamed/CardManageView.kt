/*
 * Contract that a CardManagePresenter drives to render the card management screen. It covers
 * loading, error and empty states, the card list and current selection, each card's options,
 * details and limits, and toggling cards or services behind a confirmation dialog. It also reports
 * action progress and outcome and controls the toolbar, navigation and visibility. The contract
 * declares no call order; that is up to the presenter.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.manage.CardManagePresenter
import fr.lantabex.pulsar.cards.ui.manage.CardManageState
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus

internal interface CardManageView : PresenterHolder<CardManagePresenter> {

    fun showLoading()
    fun hideProgress()
    fun showFailure(error: Throwable)
    fun showApiError(exception: BAPIException)
    fun showUrl(tagError: String)
    fun showCardList(cards: List<Card>)
    /**
     * showCards and updateCards take the same arguments. selectedCardId is nullable, so a list can
     * be passed with no card marked as selected.
     */
    fun showCards(cards: List<Card>, selectedCardId: String?)
    fun updateCards(cards: List<Card>, selectedCardId: String?)
    fun showNoCards()
    fun showNoCardError()
    fun showCardError()
    fun showCardOption(state: CardManageState)
    fun showCardDetail(card: Card)
    fun showCardNumber(cardId: String)
    /**
     * Each Pair couples an Int with an optional Message, one for the previous card and one for the
     * next card's accessibility content.
     */
    fun showCardLimits(
        accessibilityContentForPreviousCard: Pair<Int, Message?>,
        accessibilityContentForNextCard: Pair<Int, Message?>,
    )
    fun setCurrentCard(position: Int)
    fun updateCardHolderTabs(ownedTabColor: Int, thirdPartyTabColor: Int, selectedTabId: Int)
    fun setToolbarTitle(title: String)
    fun showSpinner()
    fun displayComponentsToShimmer()
    fun refreshCards()
    fun showCardGlobalLayout()
    fun openMenuItem(cardHolderMenuItem: CardHolderMenuItem)
    fun hideDialog()
    fun hideContent()
    fun showEditor()
    fun hideEditor()
    fun disableActions()
    fun showCloseAction(message: Int)
    fun showCloseNavigationIcon()
    fun showCardSettingsAction(cardId: String, message: Int)
    fun showDigitalSecretCode(cardId: String, hasDigitalSecretCode: Boolean)
    fun showPrompt(phone: String)
    fun setCardEnabled(cardId: String, isActive: Boolean)
    fun setServiceEnabled(function: UserFunctionServiceCode, isActive: Boolean)
    /**
     * The view receives two callbacks, one for the action and one for failure. Which callback
     * runs, and when, is up to the implementation. function identifies the service code involved.
     */
    fun showConfirmationDialog(
        title: Int,
        message: Message,
        actionToPerform: () -> Unit,
        actionWhenFailed: () -> Unit,
        function: UserFunctionServiceCode,
    )
    fun showConfirmation()
    fun showActionProgress(message: Int)
    fun showActionSuccess(message: Int)
    fun showActionError(message: Int)
    fun showActionFailed()
    fun showDefaultError()
    fun showSuccess()
    fun showLoader()
    fun setRefreshing(isInProgress: Boolean)
    fun showSecurPassStatus(securPassEnrolmentStatus: SecurPassEnrolmentStatus)
    fun hideKeyboard()
    fun navigateBack2()
    fun close()
    fun setVisible(isVisible: Boolean)
}
