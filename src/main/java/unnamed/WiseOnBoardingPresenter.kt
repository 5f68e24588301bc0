package unnamed

/**
 * Wise onboarding pager: the first page moves on to the next one, the last one opens the quote
 * screen; each page shown sends its page-load tag.
 */
class WiseOnBoardingPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration
) : BasePresenter<ListContract>(scheduler), PagerView {

    override fun onPageSelected(index: Int) {
        tagManager.tag("virements_application_Pageload_virement-transferwiseonboarding${index + 1}")
    }

    override fun getTabs(): List<TutorialButtonModel> = listOf(
        TutorialButtonModel(R.string.onboarding_next_button, { view.onRetry() }),
        TutorialButtonModel(R.string.wise_onboarding_start, { view.onDismiss() })
    )
}
