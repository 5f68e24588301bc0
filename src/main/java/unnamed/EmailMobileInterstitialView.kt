package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * View contract of the email/mobile interstitial, driven by its MediaPickerView presenter.
 */
interface EmailMobileInterstitialView : PresenterHolder<MediaPickerView> {
    /** The user's medias are loaded: shows the interstitial for them. */
    fun showSummary(user: UserParameters, medias: List<DocumentReference>)

    fun showProgress()
    fun close()
    fun showSuccess()
    fun showConfirmation()

    /** Opens the email update screen with the current email. */
    fun showTransferDetails()

    /** Opens the email update screen. */
    fun showEmptyState()

    /** Opens the email help screen. */
    fun showRetry()

    /** Opens the mobile update screen. */
    fun hideLoading()

    /** Opens the mobile update screen for this secured phone. */
    fun showError(mobilePhone: MobilePhone)

    fun showMainScreen()

    /** Email incitement after the update. */
    fun showLoading()

    /** Mobile incitement after the update. */
    fun showDialog()
}
