/*
 * Loads the help interstitial for HelpActivity and drives its view: the loader comes first, then
 * either the fetched title and message or, on failure, the main screen and closing. Both outcomes
 * call ensureUserPreferences unless the caller passed isFromMajco, and each sends its own
 * analytics tag.
 */
package fr.lantabex.pulsar.profilesdk.ui.help

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.HelpPresenterContract
import unnamed.HelpView
import unnamed.Message
import unnamed.PersonMediaRepository
import unnamed.ProfileMediaManager
import unnamed.SchedulerProvider
import unnamed.StringRes
import unnamed.StringResources

internal class HelpPresenter(
    scheduler: SchedulerProvider,
    private val repository: PersonMediaRepository,
    private val useCase: ProfileMediaManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<HelpView>(scheduler), HelpPresenterContract {
    override fun loadMobileNumber(isFromMajco: Boolean) {
        view.showLoader()
        // On error the main screen is started before this view is closed, and the error is logged
        // with Timber.
        repository.getInterstitial()
            .execute(onSuccess = {
                view.showTitleAndMessage(
                    title = it.title.resolveText(defaultValue = StringRes.help_default_title),
                    message = it.message.resolveText(defaultValue = StringRes.help_default_message))

                if (!isFromMajco) useCase.ensureUserPreferences()
                tagManager.tag("accueil_application_Pageload_changementdenumeromobile")
            }, onError = {
                view.openMainScreen()
                if (!isFromMajco) useCase.ensureUserPreferences()
                tagManager.tag("accueil_application_Pageload_changementdenumeromobileerreur")
                Timber.e(it)
                view.close()
            })
    }

    /**
     * Null or empty text falls back to the given string resource. A blank value such as " " is not
     * empty, so it is kept as literal text.
     */
    fun String?.resolveText(defaultValue: Int): Message =
        if (this.isNullOrEmpty()) StringResources.fromRes(defaultValue)
        else StringResources.fromText(this)
}
