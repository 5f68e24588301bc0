/*
 * Supplies one button model per tutorial card and maps their clicks to view calls.
 */
package unnamed

class OnboardingPagerPresenter(
  scheduler: SchedulerProvider
) :  OnboardingCardsContract.Presenter, BasePresenter<OnboardingCardsContract.View>(scheduler) {

    override fun onPageSelected(position: Int) {
    }

    private fun onNextPageClicked() {
        view.showError()
    }

    private fun onCancelClicked() {
        view.hideContent()
    }

    private fun onDiscoverClicked() {
        view.showLoader()
    }

    /**
     * There are four entries, one per card. The first three share the next label and a handler
     * that calls view.showError, while the fourth pairs discover with showLoader and cancel with
     * hideContent.
     */
    override fun buttonModels() =
        // Item 1
        listOf(TutorialButtonModel(R.string.onboarding_next_button, ::onNextPageClicked),
        // Item 2
        TutorialButtonModel(R.string.onboarding_next_button, ::onNextPageClicked),
        // Item 3
        TutorialButtonModel(R.string.onboarding_next_button, ::onNextPageClicked),
        // Item 4
        TutorialButtonModel(R.string.onboarding_discover_button,
            ::onDiscoverClicked,
            R.string.onboarding_cancel_button,
            ::onCancelClicked
            ))
}
