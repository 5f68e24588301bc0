/*
 * Models the home loan detail screen state as either Empty or a payload of timeline steps,
 * optional information and the completed-states button.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail

import unnamed.CompletedStatesButton
import unnamed.ContentState
import unnamed.DisplayModel
import unnamed.TimelineStep

sealed interface HomeLoanDetailState : ContentState {

    object Empty : HomeLoanDetailState

    data class DisplayHomeLoanDetail(val timelines: List<TimelineStep>, val information: DisplayModel?, val completedStatesButton: CompletedStatesButton) : HomeLoanDetailState
}
