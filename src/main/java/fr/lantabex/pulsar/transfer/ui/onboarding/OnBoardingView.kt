package fr.lantabex.pulsar.transfer.ui.onboarding

import unnamed.CardMenuView
import unnamed.PresenterHolder

/**
 * Payee onboarding screen: the payees with their owner flag, the loading and saving states, and
 * closing once done.
 */
internal interface OnBoardingView : PresenterHolder<CardMenuView> {
    fun showOptions(payeeList: List<OnBoardingPayeeListUIModel>)
    fun hideProgress()
    fun showProgress()
    fun retry()
    fun setOnContinue(buttonAction: () -> Unit)
    fun showIntro()
    fun finishScreen()
}
