/*
 * Carousel entries are either a transaction id page or a shared placeholder.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel

sealed interface CarouselItem {
    data class TransactionId(
        val id: Int,
    ) : CarouselItem

    object Placeholder : CarouselItem
}
