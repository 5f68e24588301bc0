package fr.lantabex.pulsar.accounts.ui.transaction.carousel

import unnamed.Message
import unnamed.PresenterHolder
import unnamed.TransactionCarouselPresenter

interface TransactionCarouselView : PresenterHolder<TransactionCarouselPresenter> {
    fun setCurrentPage(position: Int)
    fun hideLoading()
    fun close()
    fun showText(text: Message)

    /**
     * A null position replaces the items in place. A value rebuilds the pages and jumps there
     * without animation.
     */
    fun showItems(
        items: List<CarouselItem>,
        position: Int? = null
    )
}
