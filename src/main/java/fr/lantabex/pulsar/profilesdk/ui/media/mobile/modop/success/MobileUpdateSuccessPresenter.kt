/*
 * Drives the update-confirmation screen. start tags the page and loads the civil status, storing
 * it in selectedItem before calling validateMedias. validateMedias and onChanged both fetch media
 * info and pass it, the configuration and selectedItem to shouldShowNewsletterIncitement.
 * validateMedias uses the answer to pick the button label. onChanged uses it to open the
 * incitement screen or close.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.success

import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.MobileUpdateSuccessPresenterContract
import unnamed.CivilStatus
import unnamed.ProfileMediaManager
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.MobileUpdateSuccessView
import unnamed.shouldShowNewsletterIncitement

class MobileUpdateSuccessPresenter(
    scheduler: SchedulerProvider,
    private val config: AppConfiguration,
    private val useCase: ProfileMediaManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<MobileUpdateSuccessView>(scheduler), MobileUpdateSuccessPresenterContract {

    /**
     * Set only by start's success callback, so it is still null if onChanged runs before the civil
     * status arrives or after it fails.
     */
    private var selectedItem: CivilStatus? = null

    override fun start() {
        tagManager.tag("majcc_application_Pageload_majcc:miseajournumeromobile:validationmodificationnumeromobile")
        // No onError is given, so a failed civil-status fetch never reaches validateMedias and
        // this presenter never sets the button label.
        subscribe(
            single = useCase.getCivilStatus(),
            onSuccess = {
                selectedItem = it
                validateMedias()
            }
        )
    }

    override fun onChanged() {
        tagManager.tag("profil_application_Clickevent_modificationnumeromobile–confirmation_terminer")
        subscribe(
            single = useCase.getMediaInfo(),
            onSuccess = {
                if (shouldShowNewsletterIncitement(it, config, selectedItem)) {
                    view.showLoading()
                } else {
                    view.close()
                }
            },
            onError = {
                view.close()
            }
        )
    }

    fun validateMedias() {
        view.displayLoader()
        subscribe(
            single = useCase.getMediaInfo(),
            onSuccess = {
                view.showErrorCode(
                    if (shouldShowNewsletterIncitement(it, config, selectedItem)) {
                        R.string.mobile_update_success_next
                    } else {
                        R.string.mobile_update_success_finish
                    }
                )
            },
            onError = {
                view.showErrorCode(R.string.mobile_update_success_finish)
            }
        )
    }
}
