package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker

/**
 * Cette classe défini l'ordre d'affichage des étapes de présentations de l'écran des actualités.
 */
class NewsAndTipsTutorial(
    userPrefs: FeatureDisplayStore,
    conf: AppConfiguration,
    accessibilityManager: AccessibilityChecker
) : StepSequenceSource<NewsAndTipsTutorialStep>(
    userPrefs = userPrefs,
    conf = conf,
    accessibilityManager = accessibilityManager,
    stepCount = 1,
    id = "NEWS_AND_TIPS_TUTORIAL",
    featureId = AppFeatureKey.DISPLAY_TUTO_CHANGELOG
) {
    /**
     * index is ignored: every index yields the same single NewsAndTipsTutorialStep, so the
     * sequence has one kind of step.
     */
    override fun createStep(index: Int): NewsAndTipsTutorialStep = NewsAndTipsTutorialStep
}
