/*
 * Models the two kinds of offers search item: an offer card, or a search text.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.search

import unnamed.OffersCardEntity

sealed interface OffersSearchItem {
    data class CardItem(val offersCardEntity: OffersCardEntity) : OffersSearchItem
    data class SearchItem(val searchText: String) : OffersSearchItem
}
