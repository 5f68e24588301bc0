/*
 * Declares view callbacks for showing a message and toggling a loader.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.onboarding.OnBoardingView

internal interface CardMenuView : ViewPresenter<OnBoardingView> {
    fun showMessage(message: String)
    fun showLoader()
    fun hideLoader()
}
