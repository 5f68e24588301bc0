/*
 * Feeds a three-step coach notifications tutorial into StepSequenceSource, which receives the step
 * count, a string key and a feature flag.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker

class CoachNotificationsTutorialAdapter(
	userPrefs: FeatureDisplayStore,
	conf: AppConfiguration,
	accessibilityManager: AccessibilityChecker
) : StepSequenceSource<CoachNotificationStep>(
	userPrefs, conf, accessibilityManager,
	3, "COACH_NOTIFICATIONS_TUTORIAL",
	UserAccessFeature2.COACH_NOTIFICATIONS_TUTORIAL
) {

	override fun createStep(index: Int): CoachNotificationStep {
		// Any index other than 0 or 1, including negative ones, falls back to the third step.
		return when (index) {
			0 -> CoachNotificationStep.CoachStepOne
			1 -> CoachNotificationStep.CoachStepTwo
			else -> CoachNotificationStep.CoachStepThree
		}
	}

}
