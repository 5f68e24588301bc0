package fr.lantabex.pulsar.cards.ui.thresholds.balance

import unnamed.BalanceThresholdsContract
import unnamed.Message
import unnamed.PresenterHolder

/**
 * The balance thresholds screen, as BalanceThresholdsPresenter drives it.
 */
interface ThresholdsBalanceView : PresenterHolder<BalanceThresholdsContract> {

    fun setHeader(header: Int, subTitle: Int)

    fun setupSeeOthersLink(cardId: String, isCompanionCard: Boolean)

    fun showThresholds(isIncreaseAllowed: Boolean, parentChildProfile: Boolean, cardId: String, companionCard: Boolean)

    fun goToDetails(showDeleteModificationMenuItem: Boolean, cardId: String, companionCard: Boolean)

    fun openModification(
        permanentProfileCode: String,
        paymentLimit: Int,
        withdrawalLimit: Int,
        securPassEnrolled: Boolean,
        cardId: String,
        companionCard: Boolean
    )

    fun showDerogatoryInfo(text: Int)

    fun showWithdrawalWarning(text: Message)

    fun displayTemporaryLimitProfileStartDate(date: String)

    fun displayTemporaryLimitProfileEndDate(date: String)

    fun display(error: Throwable)
}
