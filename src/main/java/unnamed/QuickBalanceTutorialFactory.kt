/*
 * Supplies quick balance tutorial steps to StepSequenceSource, passing it a step count of 4, a
 * name and a feature. Indexes 0 to 2 map to fixed steps; any other index gives the last step.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker

class QuickBalanceTutorialFactory(userPrefs: FeatureDisplayStore, conf: AppConfiguration, accessibilityManager: AccessibilityChecker) : StepSequenceSource<SealedModel>(
        userPrefs, conf, accessibilityManager, 4, "QUICK_BALANCE_TUTORIAL",
        UserAccessFeature2.QUICK_BALANCE_TUTORIAL
) {

    override fun createStep(index: Int): SealedModel {
        return when(index) {
            0 -> QuickBalanceOnboardingStep
            1 -> QuickBalanceOnboardingStep2
            2 -> QuickBalanceStep
            else -> QuickBalanceLastStep
        }
    }
}
