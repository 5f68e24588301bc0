/*
 * Two-step onboarding sequence: StepSequenceSource receives the settings, the count 2 and the key,
 * and this class only maps each index to a page.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker

class UpcomingTransactionsTutorial(
    userPrefs: FeatureDisplayStore,
    conf: AppConfiguration,
    accessibilityManager: AccessibilityChecker
) : StepSequenceSource<OnboardingPage>(
    userPrefs,
    conf,
    accessibilityManager,
    2,
    "UPCOMING_TRANSACTIONS_TUTORIAL",
    FeatureScreen.DISPLAY_INTERSTITIEL_OAV
) {

    override fun createStep(index: Int): OnboardingPage {
        // Index 0 gives the intro page; 1, and any other value, gives the details page.
        return when (index) {
            0 -> OnboardingPage.UpcomingOperationsIntro
            else -> OnboardingPage.UpcomingOperationsDetails
        }
    }
}
