package unnamed

import fr.lantabex.pulsar.cards.ui.manage.CardManagePresenter
import fr.lantabex.pulsar.cards.ui.manage.CardManageState
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus

/**
 * Screen contract driven by CardManagePresenter, covering loading, errors, the card list, dialogs
 * and per-service toggles.
 */
interface CardManageView : PresenterHolder<CardManagePresenter> {

    fun showLoading()
    fun hideProgress()
    fun showFailure(throwable: Throwable)
    fun showApiError(exception: BAPIException)
    fun showStateMessage(messageRes: Int)
    fun showRetry()
    fun showEmpty()
    fun setVisible(visible: Boolean)

    fun showMessageRes(messageRes: Int)
    fun setCardLabel(cardNumber: String, isCancelNoticeable: Boolean)
    fun showCardList(cards: List<Card>)
    fun setSelectedPosition(position: Int)
    fun showCardNumber(cardNumber: String)
    fun setRefreshing(isRefreshing: Boolean)
    fun showSpinner()
    fun showCards(cards: List<Card>, label: String?)
    fun showNoCards()
    fun showCardOption(state: CardManageState)
    fun hideContent()
    /**
     * The caller supplies both button actions; serviceCode identifies which user function the
     * dialog concerns.
     */
    fun showServiceDialog(
        position: Int,
        message: Message,
        onPositiveClick: Producer<UnitResult>,
        onNegativeClick: Producer<UnitResult>,
        serviceCode: UserFunctionServiceCode
    )

    fun hideDialog()
    fun showEmptyState()
    fun refreshCards()
    fun finish()
    fun navigateBack()
    fun hideEditor()
    fun showEditor()
    fun showConfirmation()
    fun showCardDetail(card: Card)
    fun openMenuItem(item: CardHolderMenuItem)
    fun disableActions()
    fun enableActions()
    /**
     * selectedCardPfmId is nullable, like CardInput.cardPfmId.
     */
    fun updateCards(cards: List<Card>, selectedCardPfmId: String?)
    fun showPosition(position: Int)
    fun setServiceEnabled(service: UserFunctionServiceCode, enabled: Boolean)
    fun showPrompt(status: String)
    /**
     * The enrolment status is a raw Int here, unlike showSecurPassStatus, which takes
     * SecurPassEnrolmentStatus.
     */
    fun showCardStatus(cardId: String, securPassEnrolmentStatus: Int)
    fun setCardEnabled(cardId: String, enabled: Boolean)
    fun setPage(position: Int)
    /**
     * The date arrives as three separate integer components rather than one date object.
     */
    fun showDate(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    )

    /**
     * Each argument pairs an Int with its display holder.
     */
    fun showCardLimits(c: Pair<Int, Message>, s: Pair<Int, Message>)
    fun showLabel(cardNumber: String)
    fun showClose()
    fun showSuccess()
    fun hideKeyboard()
    fun showSecurPassStatus(securPassStatus: SecurPassEnrolmentStatus)
    fun showUrl(url: String)
}
