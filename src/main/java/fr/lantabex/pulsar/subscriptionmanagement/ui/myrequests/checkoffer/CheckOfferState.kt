/*
 * Models the check-offer screen's content: either Empty or a list of offers to display.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer

import unnamed.CheckOffer
import unnamed.ContentState

sealed interface CheckOfferState: ContentState {

    object Empty : CheckOfferState
    data class DisplayCheckOffers(
        val checkOffers: List<CheckOffer>
    ) : CheckOfferState
}
