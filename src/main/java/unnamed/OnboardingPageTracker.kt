package unnamed

/**
 * Tracks the onboarding page selections with [AnalyticsTagger].
 *
 * @param scheduler scheduler given to the base presenter
 * @param tagManager tagger receiving the page load events
 */
class OnboardingPageTracker(
        scheduler: SchedulerProvider,
        private val tagManager: AnalyticsTagger
) : BasePresenter<PresenterHolder<AggregationPresenter>>(scheduler), AggregationPresenter {

    override fun onPageSelected(position: Int) {
        // Only the first two pages send a page-load tag. Any other position sends nothing.
        when(position){
            0 -> tagManager.tag("comptes_application_Pageload_agregation-tutoriel1")
            1 -> tagManager.tag("comptes_application_Pageload_agregation-tutoriel2")
        }
    }
}
