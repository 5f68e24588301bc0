package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail

import unnamed.CompletedStatesButton
import unnamed.ContentState
import unnamed.HomeLoanInformation
import unnamed.TimelineUiModel

/**
 * Sealed, so a `when` over the states must handle every case.
 */
sealed interface HomeLoanDetailState : ContentState {

    object Empty : HomeLoanDetailState

    /**
     * `information` may be null.
     */
    data class DisplayHomeLoanDetail(val timelines: List<TimelineUiModel>, val information: HomeLoanInformation?, val completedStatesButton: CompletedStatesButton) : HomeLoanDetailState
}
