/*
 * Drives the email opt-in prompt. It tags a page-load event on start, and on each answer it tags a
 * yes or no click before sending the matching opt-in value for the current email media. The view
 * shows loading while the update runs, then gets showOptInSaved on completion or showMessage with
 * the error description on failure.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.email.incitement

import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.EmailIncitementView
import unnamed.ItemListView3
import unnamed.EmailEntity
import unnamed.ProfileMediaManager
import unnamed.AnalyticsTagger
import unnamed.errorDescription

internal class EmailIncitementPresenter(
    scheduler: SchedulerProvider,
    private val useCase: ProfileMediaManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<EmailIncitementView>(scheduler),
    ItemListView3 {

    /**
     * The cast runs at construction and throws ClassCastException if the current media is not a
     * EmailEntity.
     */
    private val email = useCase.currentMedia as EmailEntity

    override fun start() {
        tagManager.tag("profil_application_Pageload_incitationoptinemail")
    }

    override fun showItems() {
        tagManager.tag("profil_application_Clickevent_incitationoptinemail_oui")
        sendOptIn(true)
    }

    override fun clearItems() {
        tagManager.tag("profil_application_Clickevent_incitationoptinemail_non")
        sendOptIn(false)
    }

    /**
     * Loading is shown before subscribing, so the view is busy for the whole request.
     */
    private fun sendOptIn(optIn: Boolean) {
        view.showLoading()
        useCase.updateOptIn(email, optIn)
            .subscribeCompletable(
                onComplete = { view.showOptInSaved() },
                onError = { view.showMessage(it.errorDescription) }
            )
    }
}
