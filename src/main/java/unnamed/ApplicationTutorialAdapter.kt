/*
 * Defines a five-step tutorial sequence on StepSequenceSource. It passes the store, the
 * configuration and the accessibility checker to the base class, together with the count 5, a key
 * string and a feature value.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker

@Suppress("MagicNumber")
class ApplicationTutorialAdapter(
    userPrefs: FeatureDisplayStore,
    conf: AppConfiguration,
    accessibilityManager: AccessibilityChecker
) : StepSequenceSource<ApplicationTutorialPage>(
    userPrefs,
    conf,
    accessibilityManager,
    5,
    "APPLICATION_TUTORIAL",
    UserAccessFeature2.TUTORIAL
), MandatoryFeature {
    /**
     * Indexes 0 to 3 map to fixed pages. Any other index, including 4 or an out-of-range value,
     * yields ApplicationTutorialScreen.
     */
    override fun createStep(index: Int): ApplicationTutorialPage {
        return when (index) {
            0 -> OnboardingTutorialStep
            1 -> OnboardingTutorialPage
            2 -> TutorialSection
            3 -> ApplicationTutorialDestination

            else -> ApplicationTutorialScreen
        }
    }
}
