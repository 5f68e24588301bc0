package unnamed

/**
 * The cards onboarding pages and their presenter.
 */
interface OnboardingCardsContract {

    interface View : PresenterHolder<Presenter> {

        fun showLoader()

        fun hideContent()
    }

    interface Presenter : BaseView<View> {

        fun onPageSelected(position: Int)

        fun buttonModels(): List<TutorialButtonModel>
    }
}
