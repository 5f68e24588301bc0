package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker

/**
 * The green coach tutorial: its introduction, then its details, shown once while the
 * GREEN_COACH_TUTORIAL feature is on. Its steps finish it, or complete one to go to the next.
 */
internal class GreenCoachPresenter(
    featureDisplayStore: FeatureDisplayStore,
    appConfig: AppConfiguration,
    accessibilityChecker: AccessibilityChecker
) : StepSequenceSource<GreenCoachStep>(
    userPrefs = featureDisplayStore,
    conf = appConfig,
    accessibilityManager = accessibilityChecker,
    stepCount = 2,
    id = "GREEN_COACH_TUTORIAL",
    featureId = UserAccessFeature2.GREEN_COACH_TUTORIAL
) {

    override fun createStep(index: Int): GreenCoachStep =
        if (index == 0) GreenCoachStep.IntroStep else GreenCoachStep.DetailsStep

    fun complete() = emitNextStep()
}
