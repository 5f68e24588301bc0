/*
 * Presenter contract for the login onboarding view, adding a nullable message setter.
 */
package unnamed

interface LoginOnBoardingPresenterContract : ViewPresenter<LoginOnBoardingView> {

    fun setMessage(message: String?)
}
