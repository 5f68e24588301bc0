package unnamed

/**
 * Wise onboarding pager: the first page moves on to the next one, the last one opens the quote
 * screen and records the onboarding as seen (the transfer home then opens the quote at once); each
 * page shown sends its page-load tag.
 */
class WiseOnBoardingPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val userDisplayFeaturesDao: FeatureDisplayStore
) : BasePresenter<WiseOnBoardingView>(scheduler), WiseOnBoardingPresenterContract {

    override fun onPageSelected(index: Int) {
        tagManager.tag("virements_application_Pageload_virement-transferwiseonboarding${index + 1}")
    }

    override fun getTabs(): List<TutorialButtonModel> = listOf(
        TutorialButtonModel(R.string.onboarding_next_button, { view.onRetry() }),
        TutorialButtonModel(R.string.wise_onboarding_start, {
            userDisplayFeaturesDao.setFeatureEnabled("TRANSFER_WISE_ONBOARDING", true)
            view.onDismiss()
        })
    )
}
