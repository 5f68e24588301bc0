/*
 * Builds the ordered step list for a home loan timeline from the file's current step. Each list
 * has three or four steps: earlier steps DONE, the current step ON_GOING with the caller's actions
 * and sometimes a sticker, and later steps PENDING. Every list starts with an isStart step and
 * ends with the shared releaseStep marked isEnd. The fixed steps are built once per builder and
 * reused as the same instances in every list returned.
 */
package unnamed

import java.time.LocalDate

class HomeLoanTimelineBuilder(
    private val timeLineHelper: HomeLoanTimeLineHelper
) {

    /**
     * Shared fixed steps. The DONE lighting step keeps isStart so that timelines past lighting
     * still begin with a start marker.
     */
    private val lightingCompletedStep = TimelineStep(
        step = ImmoPopinStep.CREATED_LIGHTING,
        status = TimelineStatus.DONE,
        isStart = true
    )

    private val pendingFolderStep = TimelineStep(
        step = ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION,
        status = TimelineStatus.PENDING
    )

    private val completedFolderStep = TimelineStep(
        step = ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION,
        status = TimelineStatus.DONE
    )

    private val signatureStep = TimelineStep(
        step = ImmoPopinStep.PENDING_SIGNATURE_OTHER_LAW_BEFORE_LIGHTING,
        status = TimelineStatus.PENDING
    )

    private val releaseStep = TimelineStep(
        step = ImmoPopinStep.RELEASE_OF_FUNDS,
        status = TimelineStatus.PENDING,
        isEnd = true
    )

    /**
     * A null step, PENDING_SIGNATURE_COSIGNER and any step not listed all give an empty list,
     * which shows no timeline.
     */
    fun getTimeline(
        step: ImmoPopinStep?,
        actions: List<UserActionItem>?,
        creationDate: LocalDate?
    ): List<TimelineStep> {
        return when (step) {
            ImmoPopinStep.CREATED_LIGHTING -> createLightingTimeline(actions)
            ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION -> createOneActionTimeline(actions)
            ImmoPopinStep.FINALIZATION_FOLDER_COSIGNER -> createCosignerTimeline(actions)
            ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS -> createTwoActionsTimeline(actions)
            // The sticker is the formatted creation date. A null date passes null text to
            // fromText.
            ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS_WITH_DELAY -> createStickerTimeline(
                StringResources.fromText(creationDate?.let { timeLineHelper.formatDate(it) }),
                actions,
            )
            ImmoPopinStep.CONSULTATION_WAITING_FOR_COSIGNER -> createConsultationTimeline(actions)
            ImmoPopinStep.PENDING_OTHER_LAW_SIGNATURE -> createPendingOtherLawTimeline(actions)
            ImmoPopinStep.PENDING_SIGNATURE_COSIGNER -> emptyList()
            ImmoPopinStep.CREATED -> createCreatedTimeline()
            else -> emptyList()
        }
    }

    /**
     * Yields lighting DONE, then the two-action step ON_GOING with the date sticker, then
     * signature PENDING, then release.
     */
    private fun createStickerTimeline(sticker: Message?, actions: List<UserActionItem>?) = listOf(
        lightingCompletedStep,
        TimelineStep(
            step = ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS_WITH_DELAY,
            sticker = sticker,
            actions = actions,
            status = TimelineStatus.ON_GOING
        ),
        signatureStep,
        releaseStep
    )

    /**
     * The folder step is already DONE here, and the signature step is left out. The current step
     * sits just before release.
     */
    private fun createConsultationTimeline(actions: List<UserActionItem>?) = listOf(
        lightingCompletedStep,
        completedFolderStep,
        TimelineStep(
            step = ImmoPopinStep.CONSULTATION_WAITING_FOR_COSIGNER,
            sticker = StringResources.fromResource(ResourceIds4.cosignerSticker),
            actions = actions,
            status = TimelineStatus.ON_GOING
        ),
        releaseStep
    )

    /**
     * Lighting is the current step, so it carries the actions and isStart itself, and every later
     * step is PENDING.
     */
    private fun createLightingTimeline(actions: List<UserActionItem>?) = listOf(
        TimelineStep(
            step = ImmoPopinStep.CREATED_LIGHTING,
            actions = actions,
            status = TimelineStatus.ON_GOING,
            isStart = true
        ),
        pendingFolderStep,
        signatureStep,
        releaseStep
    )

    /**
     * Passes no actions, even though getTimeline receives them for this step.
     */
    private fun createCreatedTimeline() = listOf(
        TimelineStep(step = ImmoPopinStep.CREATED, status = TimelineStatus.ON_GOING, isStart = true),
        pendingFolderStep,
        signatureStep,
        releaseStep
    )

    /**
     * Reuses the FINALIZATION_FOLDER_ONE_ACTION step id, but adds the cosigner sticker to set it
     * apart from the one-action timeline.
     */
    private fun createCosignerTimeline(actions: List<UserActionItem>?) = listOf(
        lightingCompletedStep,
        TimelineStep(
            step = ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION,
            sticker = StringResources.fromResource(ResourceIds4.cosignerSticker),
            actions = actions,
            status = TimelineStatus.ON_GOING
        ),
        signatureStep,
        releaseStep
    )

    private fun createOneActionTimeline(actions: List<UserActionItem>?) = listOf(
        lightingCompletedStep,
        TimelineStep(
            step = ImmoPopinStep.FINALIZATION_FOLDER_ONE_ACTION,
            actions = actions,
            status = TimelineStatus.ON_GOING
        ),
        signatureStep,
        releaseStep
    )

    private fun createTwoActionsTimeline(actions: List<UserActionItem>?) = listOf(
        lightingCompletedStep,
        TimelineStep(
            step = ImmoPopinStep.FINALIZATION_FOLDER_TWO_ACTIONS,
            actions = actions,
            status = TimelineStatus.ON_GOING
        ),
        signatureStep,
        releaseStep
    )

    /**
     * The current step takes the place of signatureStep after a completed folder, giving four
     * steps.
     */
    private fun createPendingOtherLawTimeline(actions: List<UserActionItem>?) = listOf(
        lightingCompletedStep,
        completedFolderStep,
        TimelineStep(
            step = ImmoPopinStep.PENDING_OTHER_LAW_SIGNATURE,
            actions = actions,
            status = TimelineStatus.ON_GOING
        ),
        releaseStep
    )
}
