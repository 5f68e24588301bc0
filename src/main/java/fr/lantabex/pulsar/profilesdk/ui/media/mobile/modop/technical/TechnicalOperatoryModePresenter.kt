/*
 * Loads the profile and sends its phone number to the view. loadData tags a page load, sets the
 * view's loader state to Hide, then subscribes to usecase.getProfile(). A missing number and a
 * failed request both show the error screen and close, while hideLoading tags the click and
 * closes.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.technical

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.TechnicalOperatoryModeView
import unnamed.LoadingView5
import unnamed.ProfileMediaManager
import unnamed.SchedulerProvider
import unnamed.toMessage

internal class TechnicalOperatoryModePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val usecase: ProfileMediaManager
) : BasePresenter<TechnicalOperatoryModeView>(scheduler), LoadingView5 {

    override fun loadData() {
        tagManager.tag("majcc_application_Pageload_majcc:miseajournumeromobile:erreurtechnique")
        view.hideLoader()
        subscribe(
            single = usecase.getProfile(),
            onSuccess = {
                it.phoneNumber?.toMessage()?.let(view::showDocument) ?: let {
                    view.showError()
                    view.close()
                }
            },
            onError = {
                Timber.e(it)
                view.showError()
                view.close()
            }
        )
    }

    override fun hideLoading() {
        tagManager.tag("profil_application_Clickevent_modificationnumeromobile\u2013erreurtechnique_quitter")
        view.close()
    }
}
