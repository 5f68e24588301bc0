/*
 * Drives the SMS opt-in prompt for a mobile phone: start tags the page load and loads the user's
 * media, keeping the mobile phone entry in media. The view's yes and no actions reach hideLoading
 * and showError, which tag the click and send opt-in true or false for that phone. A successful
 * update makes the view call showLoading, which closes the screen when notifications are already
 * enabled and otherwise asks the view to prompt for them.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.incitement

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.DocumentReference
import unnamed.LoadingView4
import unnamed.MobilePhone
import unnamed.NotificationSettingsHelper
import unnamed.PaymentView2
import unnamed.ProfileMediaManager
import unnamed.SchedulerProvider
import unnamed.errorDescription

/**
 * Incitement presenter for mobile phone
 */
class IncitementPresenter(
    scheduler: SchedulerProvider,
    private val useCase: ProfileMediaManager,
    private val tagManager: AnalyticsTagger,
    private val notificationController: NotificationSettingsHelper
) : BasePresenter<PaymentView2>(scheduler), LoadingView4 {
    /**
     * Assigned asynchronously by loadMedias. Choosing an option before loading finishes sends
     * nothing.
     */
    private lateinit var media: MobilePhone

    private fun findPhoneMedia(medias: List<DocumentReference>): MobilePhone {
        // Returns the first MobilePhone in list order and throws NoSuchElementException if the
        // list holds none.
        return medias.first { it is MobilePhone } as MobilePhone
    }

    private fun sendOptInChoice(optin: Boolean) {
        if (!::media.isInitialized) return
        // Shows the view's waiting message before the update request is subscribed, so it is
        // visible for the whole request.
        view.hideLoading()
        subscribeCompletable(
            useCase.updateOptIn(media, optin),
            { view.showSuccess() },
            { view.showMessage(it.errorDescription) }
        )
    }

    override fun showLoading() {
        if (notificationController.isNotificationsEnabled()) {
            view.showRetry()
        } else {
            view.showLoading()
        }
    }

    override fun hideLoading() {
        tagManager.tag("profil_application_Clickevent_incitationoptinsms_oui")
        sendOptInChoice(true)
    }

    override fun showError() {
        tagManager.tag("profil_application_Clickevent_incitationoptinsms_non")
        sendOptInChoice(false)
    }

    override fun start() {
        tagManager.tag("profil_application_Pageload_incitationoptinsms")
        loadMedias()
    }

    private fun loadMedias() {
        subscribe(useCase.getMediaInfo(), { medias ->
            media = findPhoneMedia(medias)
        }, {
            media = useCase.currentMedia as MobilePhone
        })
    }
}
