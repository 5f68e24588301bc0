package unnamed

import fr.lantabex.pulsar.cards.ui.faq.FaqPresenter

/**
 * The cards FAQ screen, as its presenter drives it.
 */
interface CardFaqView : PresenterHolder<FaqPresenter> {

    fun showLoading()

    fun showFaq(faq: List<FaqTopic>, title: Message)

    fun scrollToPosition(position: Int)

    fun onBackClicked()

    fun closeScreen()

    /** The request failed with [error]. */
    fun showError(error: Throwable)
}
