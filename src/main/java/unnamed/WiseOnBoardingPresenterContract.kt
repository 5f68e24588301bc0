/*
 * Presenter contract for an onboarding pager: it reports page selection and supplies the tab
 * models.
 */
package unnamed

interface WiseOnBoardingPresenterContract : BaseView<WiseOnBoardingView> {
    fun onPageSelected(index: Int)
    fun getTabs(): List<TutorialButtonModel>
}
