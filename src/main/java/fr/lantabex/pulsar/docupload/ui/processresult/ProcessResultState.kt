/*
 * Closed set of states for the process result screen: only Loading carries data, its current
 * ProgressStep, while the other six states are singleton objects.
 */
package fr.lantabex.pulsar.docupload.ui.processresult

import unnamed.ContentState
import unnamed.ProgressStep

sealed interface ProcessResultState : ContentState {

    object Idle : ProcessResultState

    object Success : ProcessResultState

    object Cancelled : ProcessResultState

    data class Loading(val step: ProgressStep) : ProcessResultState

    object Failure : ProcessResultState

    object Dismissed : ProcessResultState

    object Retry : ProcessResultState

}
