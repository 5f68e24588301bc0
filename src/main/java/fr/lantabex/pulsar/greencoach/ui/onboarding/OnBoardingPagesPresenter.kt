package fr.lantabex.pulsar.greencoach.ui.onboarding

import unnamed.BasePresenter
import unnamed.ItemsProvider
import unnamed.PresenterHolder
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.TutorialButtonModel

/**
 * The green coach onboarding's four pages' buttons, as the cards onboarding's presenter builds
 * them: the first three move to the next page, the last ends the onboarding.
 */
class OnBoardingPagesPresenter(
    scheduler: SchedulerProvider
) : BasePresenter<PresenterHolder<ItemsProvider>>(scheduler), ItemsProvider {

    private fun onNextPageClicked() {
        view.showError()
    }

    private fun onEndClicked() {
        view.dismiss()
    }

    /**
     * One entry per page, in page order.
     */
    override fun getItems(): List<TutorialButtonModel> =
        listOf(
            TutorialButtonModel(R.string.onboarding_next_button, ::onNextPageClicked),
            TutorialButtonModel(R.string.onboarding_next_button, ::onNextPageClicked),
            TutorialButtonModel(R.string.onboarding_next_button, ::onNextPageClicked),
            TutorialButtonModel(R.string.onboarding_discover_button, ::onEndClicked)
        )
}
