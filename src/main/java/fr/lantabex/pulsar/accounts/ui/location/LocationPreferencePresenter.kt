/*
 * Drives the location preference screen from one boolean read through getMapPreference. start
 * picks the hide or show title, description, button label and page-load tag from that value.
 * submitChoice shows a loading message, saves the inverted value and then tags and reports the
 * outcome. On success it calls view.retry, which closes the screen; on failure it calls
 * onUsageSelected, which shows an error message.
 */
package fr.lantabex.pulsar.accounts.ui.location

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.LocationPreferencePresenterContract
import unnamed.LocationPreferenceView
import unnamed.SchedulerProvider
import unnamed.StringRes
import unnamed.UserPreferencesManager
import unnamed.toTextResource

class LocationPreferencePresenter(
    scheduler: SchedulerProvider,
    private val preferencesUseCase: UserPreferencesManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<LocationPreferenceView>(scheduler), LocationPreferencePresenterContract {

    override fun start() {
        if (preferencesUseCase.getMapPreference()) {
            view.openLearnMore(StringRes.location_preference_hide_title.toTextResource())
            view.onDetailsUpdated(StringRes.location_preference_hide_description.toTextResource())
            view.showDetails(StringRes.location_preference_hide_button.toTextResource())
            tagManager.tag("comptes_application_Pageload_masquerlocalisationmarchand")
        } else {
            view.openLearnMore(StringRes.location_preference_show_title.toTextResource())
            view.onDetailsUpdated(StringRes.location_preference_show_description.toTextResource())
            view.showDetails(StringRes.location_preference_show_button.toTextResource())
            tagManager.tag("comptes_application_Pageload_afficherlocalisationmarchand")
        }
    }

    override fun submitChoice() {
        // Captured before the update so both outcome tags carry the choice being made: a current
        // value of true gives "masquer" and saves false.
        val data = "typeDeCompte" to if (preferencesUseCase.getMapPreference()) "masquer" else "afficher"
        view.clearDetails(StringRes.location_preference_loading.toTextResource())
        subscribe(
            preferencesUseCase.updateShowMapPreference(!preferencesUseCase.getMapPreference()),
            {
                tagManager.tag("comptes_application_Pageload_confirmationlocalisationmarchand", data)
                // The activity dismisses the toaster and then finishes with an OK result; the
                // saved value is not read again here.
                view.retry()
            },
            { _: Throwable ->
                tagManager.tag("comptes_application_Pageload_erreurlocalisationmarchand", data)
                view.onUsageSelected(StringRes.location_preference_error.toTextResource())
            }
        )
    }

}
