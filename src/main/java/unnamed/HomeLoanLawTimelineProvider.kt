package unnamed

import java.time.LocalDate

/**
 * Builds the property-law home loan timeline from the current step: the phases before it are done,
 * its phase is on going with the request's actions and their deadline as sticker, the phases after
 * it are still to come. A folder created from August 2021 on starts with the lighting step. A null
 * or unlisted step gives an empty list.
 */
class HomeLoanLawTimelineProvider(private val timeLineHelper: HomeLoanTimeLineHelper) {

    private val phases = listOf(
        listOf(ImmoPopinStep.CREATED, ImmoPopinStep.CREATED_LIGHTING),
        listOf(
            ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION,
            ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS_WITH_DELAY,
            ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS,
            ImmoPopinStep.FINALIZATION_FOLDER_COSIGNER
        ),
        listOf(ImmoPopinStep.WAITING_FOR_DECISION),
        listOf(
            ImmoPopinStep.GRANTED_REQUEST,
            ImmoPopinStep.GRANTED_REQUEST_WITHOUT_ACTION,
            ImmoPopinStep.CONSULTATION,
            ImmoPopinStep.CONSULTATION_WAITING_FOR_COSIGNER
        ),
        listOf(
            ImmoPopinStep.PENDING_SIGNATURE_BEFORE_LIGHTING,
            ImmoPopinStep.PENDING_SIGNATURE,
            ImmoPopinStep.PENDING_SIGNATURE_COSIGNER
        ),
        listOf(ImmoPopinStep.RELEASE_OF_FUNDS)
    )

    fun buildTimeline(
        status: ImmoPopinStep?,
        homeLoanUserActions: List<UserActionItem>?,
        isCcfFromAug2021: LocalDate?,
        actionExpiryDate: LocalDate?
    ): List<TimelineStep> {
        val current = phases.indexOfFirst { status in it }
        if (status == null || current < 0) return emptyList()
        val withLighting = isCcfFromAug2021 != null && !isCcfFromAug2021.isBefore(LIGHTING_START)
        return phases.mapIndexed { index, phase ->
            val onGoing = index == current
            TimelineStep(
                step = when {
                    onGoing -> status
                    index == 0 && withLighting -> ImmoPopinStep.CREATED_LIGHTING
                    else -> phase.first()
                },
                status = when {
                    index < current -> TimelineStatus.DONE
                    onGoing -> TimelineStatus.ON_GOING
                    else -> TimelineStatus.PENDING
                },
                isStart = index == 0,
                isEnd = index == phases.lastIndex,
                sticker = actionExpiryDate?.takeIf { onGoing }?.let { StringResources.fromText(timeLineHelper.formatDate(it)) },
                actions = homeLoanUserActions?.takeIf { onGoing }
            )
        }
    }

    private companion object {
        val LIGHTING_START: LocalDate = LocalDate.of(2021, 8, 1)
    }
}
