package unnamed

import fr.lantabex.pulsar.cards.ui.manage.CardManageState
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel

/**
 * Presenter side of the card menu: what CardManageMenuFragment asks of CardManageMenuPresenter.
 */
internal interface CardManageMenuContract : BaseView<CardMenuView2> {
    fun getNewCardOrderText(isShippingOrder: Boolean): Message?
    fun getDeliveryDateText(isShippingOrder: Boolean): Message?
    fun shouldShowCompanionCardLink(): Boolean
    fun getBlockingReasonText(): Message
    fun getBlockedByAdvisorLabel(isBlockedByAdvisor: Boolean): Message
    fun getBlockedDateText(isBlockedByAdvisor: Boolean): Message?
    fun getBlockedCardMessage(): Message
    fun getMenuActionLayoutResId(menuAction: CardMenuItem): Int
    fun getActionLabelResId(actionLabel: CardMenuItemActionLabel): Int
    fun isMenuSectionVisible(menuSection: CardBlockState.BlockedInfo): Boolean
    fun loadAccountInfo(showAccountTile: Boolean)
    fun refreshLockState(isLocked: Boolean, isPending: Boolean)
    fun onCardStateChanged(state: CardManageState, isFromCardModule: Boolean)
    fun onCardUpdated(hasError: Boolean)
    fun openFraudDeclaration()
    fun onFirstConnectionCompleted()
    fun dismissSecretCodeInterstitial()
    fun onMenuActionClick(menuAction: CardMenuItem)
    fun openCardDetails()
    fun openBlocking()
    fun unlockCard()
    fun activateCard()
    fun openSecretCode()
    fun showCardInfo()
    fun confirmCardAction()
    fun showCardStateInfo()
    fun openThresholds()
    fun openVisaBenefits()
    fun openSamsungPay()
    fun openCashWithdraw()
    fun openDigitalCardVisualization()
    fun openInsurance()
    fun openAbroadPayment()
    fun openLocking()
    fun openServiceDetails()
    fun openBenefits()
}
