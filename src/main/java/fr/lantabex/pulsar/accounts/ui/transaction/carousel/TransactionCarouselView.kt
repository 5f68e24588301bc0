/*
 * Commands the presenter uses to drive the carousel screen: changing pages, updating items,
 * showing messages, hiding the bottom sheet and closing.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel

import unnamed.Message
import unnamed.PresenterHolder

interface TransactionCarouselView : PresenterHolder<unnamed.TransactionCarouselView> {
    fun setCurrentPage(position: Int)
    fun hideLoading()
    fun close()
    fun hideBottomSheet()
    fun showText(text: Message)

    fun showItems(
        items: List<CarouselItem>,
        position: Int? = null
    )
}
