/*
 * Drives a home-loan request detail screen: it builds a step timeline for the request, publishes
 * it as screen state, and turns user taps into navigation, dialog or URL effects with analytics
 * tags. Each load reads the proposal from MyRequestsUseCase, picks a timeline builder by law type,
 * then passes the list through computeTimelineState. That method flips showPending and, when
 * hiding, strips completed steps. Because the flip happens on every load, start, the show-all
 * button and refresh each depend on the current value of showPending to decide which view appears.
 * Public entry points wrap their work in action blocks from BaseViewModel.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail

import unnamed.ModelSource
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import kotlinx.coroutines.rx3.await
import unnamed.ConfirmationDialogType
import unnamed.DisplayGenericMessage
import unnamed.GoToCheckOffer
import unnamed.GoToConfirmReceiptOverview
import unnamed.GoToShowMoreMessage
import unnamed.HomeLoanLawTimelineProvider
import unnamed.HomeLoanTimelineBuilder
import unnamed.LawType
import unnamed.OpenUrl
import unnamed.PluralsRes
import unnamed.RaveRequestType
import unnamed.StringResources
import unnamed.AnalyticsTagger
import unnamed.TimelineStatus
import unnamed.CompletedStatesButton
import unnamed.TimelineStep
import unnamed.toDisplayModel

class MyRequestsHomeLoanDetailViewModel(
    dispatcherProvider: ModelSource,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val homeLoanLawTimelineProvider: HomeLoanLawTimelineProvider,
    private val otherLawTimelineProvider: HomeLoanTimelineBuilder,
    private val tagManager: AnalyticsTagger,
    private val myRequestId: String,
    private val homeLoanFolderId: String
) : BaseViewModel(dispatcherProvider, HomeLoanDetailState.Empty) {

    /**
     * Toggled by every computeTimelineState call; true means the next load hides completed steps.
     * It is public, so an outside write changes which view the next load shows.
     */
    var showPending = true

    /**
     * Last timeline published in state; holds the filtered list while completed steps are hidden.
     */
    private var timelineUiModels = listOf<TimelineStep>()

    /**
     * Counts DONE steps, then alternates mode. With showPending true it removes DONE steps from
     * timelineUiModels and returns a PENDING button; otherwise it leaves the list whole and
     * returns a COMPLETED button. Example: 5 steps with 2 DONE and showPending true give a 3-step
     * list, plural text for 2, visible progress, and showPending false. With 0 DONE steps the
     * progress is hidden.
     */
    private fun computeTimelineState(timelineUIModels: List<TimelineStep>): CompletedStatesButton {
        var stepCompleted = 0
        timelineUIModels.forEach {
            if (it.status == TimelineStatus.DONE) stepCompleted++
        }

        return if (showPending) {
            timelineUiModels = timelineUIModels.filterNot { it.status == TimelineStatus.DONE }
            showPending = false
            CompletedStatesButton(
                status = TimelineStatus.PENDING,
                text = StringResources.fromPlurals(
                    PluralsRes.completedStepsHidden,
                    stepCompleted,
                    stepCompleted.toString()
                ),
                isProgressVisible = stepCompleted != 0
            )
        } else {
            showPending = true
            CompletedStatesButton(
                status = TimelineStatus.COMPLETED,
                text = StringResources.fromPlurals(
                    PluralsRes.completedStepsShown,
                    stepCompleted,
                    stepCompleted.toString()
                ),
                isProgressVisible = stepCompleted != 0
            )
        }
    }

    /**
     * Confirming receipt is gated by a use-case flag. When enabled, it opens the overview with the
     * request's reference and proposal message; when disabled, it tags the confirm-receipt error
     * key and shows a generic dialog.
     */
    private suspend fun handleConfirmReceipt() {
        if (myRequestsUseCase.isHomeLoanConfirmReceiptEnabled) {
            val detailReference = myRequestsUseCase.getDetailReference(myRequestId)
            val proposalMessage = myRequestsUseCase.getProposalMessage(myRequestId)
            sendEffect(GoToConfirmReceiptOverview(detailReference, proposalMessage))
        } else {
            tagManager.tag(getActionErrorKey(RaveRequestType.CONFIRM_RECEIPT))
            sendEffect(DisplayGenericMessage(ConfirmationDialogType.CONFIRM_RECEIPT))
        }
    }

    private suspend fun loadTimeline() {
        val homeLoanFolder = myRequestsUseCase.findProposal(myRequestId)
        // The first branch is reached only with a non-null folder and detail, so it needs no safe
        // calls. A missing proposal or any other law type falls to the second builder, which takes
        // nullable inputs.
        timelineUiModels = if (homeLoanFolder?.homeLoanFoldersDetail?.lawType == LawType.PROPERTY_LAW) {
            homeLoanLawTimelineProvider.buildTimeline(
                status = homeLoanFolder.homeLoanStatus,
                homeLoanUserActions = homeLoanFolder.userActions,
                isCcfFromAug2021 = homeLoanFolder.homeLoanFoldersDetail.creationDate,
                actionExpiryDate = homeLoanFolder.expiryDateSubscriberAction
            )
        } else {
            otherLawTimelineProvider.getTimeline(
                step = homeLoanFolder?.homeLoanStatus,
                actions = homeLoanFolder?.userActions,
                creationDate = homeLoanFolder?.expiryDateSubscriberAction
            )
        }

        // Null when the proposal or its detail is missing, so the state's information can be
        // empty.
        val timelineSubscription = homeLoanFolder
            ?.homeLoanFoldersDetail
            ?.toDisplayModel()
        // The summary may narrow the timeline list, so it is computed before the state reads it
        val timelineSummary = computeTimelineState(timelineUiModels)
        setState(HomeLoanDetailState.DisplayHomeLoanDetail(
            timelines = timelineUiModels,
            information = timelineSubscription,
            completedStatesButton = timelineSummary
        ))
    }

    fun onShowMoreClicked(
        title: Int,
        message: Int,
        tagKey: String
    ) {
        // The tag below is outside the action block, so it is sent directly by this call rather
        // than with the effect.
        action {
            sendEffect(GoToShowMoreMessage(title, message))
        }
        tagManager.tag(tagKey)
    }

    /**
     * Types that match no branch do nothing, and so does collect-documents without a URL key.
     */
    fun onUserActionClicked(userActionTypeEnum: RaveRequestType, salesModeType: String) {
        action {
            when {
                // The URL key is checked first so the smart-cast non-null key can be passed to
                // buildUrl.
                userActionTypeEnum.homeLoanUrlKey != null && isCollectDocumentsActionType(userActionTypeEnum) -> {
                    sendEffect(
                        OpenUrl(
                            url = myRequestsUseCase.buildUrl(userActionTypeEnum.homeLoanUrlKey, RaveRequestType.COLLECT_DOCUMENTS, salesModeType, myRequestId),
                            productName = myRequestsUseCase.getProductLabel(myRequestId),
                            tagKey = "transmettremesjustificatifs_application_Clickevent_espacesouscrire:rave:detaildemande"
                        )
                    )
                }
                isSignActionType(userActionTypeEnum) -> {
                    // checkEligibility is passed as the callback and receives a signature id.
                    myRequestsUseCase.checkEligibilityFor(myRequestId, ::checkEligibility)
                }
                userActionTypeEnum == RaveRequestType.CONFIRM_RECEIPT -> {
                    // The error tag is sent only when confirming receipt is disabled.
                    handleConfirmReceipt()
                }
                userActionTypeEnum == RaveRequestType.CHECK_OFFER -> {
                    sendEffect(GoToCheckOffer(homeLoanFolderId))
                }
            }
        }
    }

    private fun checkEligibility(signatureId: String) {
        action {
            // await suspends on the Rx source until the signature folder arrives; a failure there
            // is thrown into the action block.
            val signatureFolder = myRequestsUseCase.getSignatureFolder(signatureId).await()
            if (signatureFolder.isEligible) {
                val url = myRequestsUseCase.buildSignatureUrl(signatureId)
                val tagKey = "espacesouscrire_application_Pageload_espacesouscrire:rave:signaturenoneligible"
                sendEffect(
                    OpenUrl(
                        url = url,
                        productName = myRequestsUseCase.getProductLabel(myRequestId),
                        tagKey = tagKey
                    )
                )
            } else {
                // A non-eligible folder is tagged and answered with the electronic-sign dialog
                // instead of a URL.
                tagManager.tag("espacesouscrire_application_Pageload_espacesouscrire:rave:signaturenoneligible")
                sendEffect(DisplayGenericMessage(ConfirmationDialogType.ELECTRONIC_SIGN))
            }
        }
    }

    /**
     * Only CONFIRM_RECEIPT gets its own key; every other type maps to the signature non-eligible
     * key.
     */
    private fun getActionErrorKey(userActionTypeEnum: RaveRequestType): String {
        return if (userActionTypeEnum == RaveRequestType.CONFIRM_RECEIPT) {
            "espacesouscrire_application_Pageload_espacesouscrire:rave:accuserreceptionimpossible"
        } else {
            "espacesouscrire_application_Pageload_espacesouscrire:rave:signaturenoneligible"
        }
    }

    @Suppress("ComplexCondition")
    private fun isSignActionType(userActionTypeEnum: RaveRequestType): Boolean {
        return userActionTypeEnum == RaveRequestType.SIGN
    }

    private fun isCollectDocumentsActionType(userActionTypeEnum: RaveRequestType): Boolean {
        return userActionTypeEnum == RaveRequestType.COLLECT_DOCUMENTS
    }

    /**
     * Each click reloads and flips the view: the full list is rebuilt, and computeTimelineState
     * either hides or shows completed steps depending on the showPending left by the last load.
     */
    fun onDisplayCompletedStatesClicked() {
        action {
            loadTimeline()
        }
    }

    /**
     * While showPending is still at its initial true, the first load hides completed steps.
     */
    fun start() {
        action {
            loadTimeline()
        }
    }

    /**
     * Refreshes user actions, then rebuilds the timeline while keeping the current view.
     */
    fun updateHomeLoanDetailTimeline() {
        action {
            // The Empty state is published before the fetch, so the screen clears while it waits.
            setState(HomeLoanDetailState.Empty)
            // fetch new user actions
            val purchaseProposal = myRequestsUseCase.getPurchaseProposalActions(myRequestId).await()

            // update proposal user actions
            myRequestsUseCase.replaceProposal(myRequestId, purchaseProposal)

            // update timeline
            showPending = !showPending

            // showPending was inverted just above so that the flip inside computeTimelineState
            // restores it. Example: with completed steps hidden it is false, becomes true, and the
            // reload hides them again and sets it back to false. This reload runs after
            // replaceProposal.
            loadTimeline()
        }
    }
}
