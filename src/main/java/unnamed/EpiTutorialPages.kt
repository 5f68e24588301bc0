package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker

internal class EpiTutorialPages(
    userPrefs: FeatureDisplayStore,
    conf: AppConfiguration,
    accessibilityManager: AccessibilityChecker
) : StepSequenceSource<OnboardingStep>(
    userPrefs = userPrefs,
    conf = conf,
    accessibilityManager = accessibilityManager,
    stepCount = 2,
    id = "EPI_TUTORIAL",
    featureId = TransferFeature.TRANSFER_EPI
) {

    /**
     * Index 0 gives the first step. Any other index, including out-of-range ones, gives the
     * second, which fits stepCount = 2.
     */
    override fun createStep(index: Int): OnboardingStep {
        return if (index == 0) {
            OnboardingStep.EpiFirstStep
        } else {
            OnboardingStep.EpiSecondStep
        }
    }
}
