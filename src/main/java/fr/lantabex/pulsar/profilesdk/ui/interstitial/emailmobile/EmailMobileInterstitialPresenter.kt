/*
 * Drives the email/mobile interstitial: each user action is tagged for analytics, then routed to a
 * view method chosen by feature flags, the contact's age status, or the result of an asynchronous
 * use-case call. hideKeyboard loads the civil status and the media list into the two fields, and
 * the update handlers read them later. If the media list has not arrived yet, the update handlers
 * show plain success. Failed loads and updates are logged and end with showConfirmation.
 */
package fr.lantabex.pulsar.profilesdk.ui.interstitial.emailmobile

import timber.log.Timber
import unnamed.AbstractInterstitialPresenter
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.CivilStatus
import unnamed.ContactType
import unnamed.DocumentReference
import unnamed.EmailEntity
import unnamed.FeatureFlag
import unnamed.MediaPickerView
import unnamed.InterstitialNotificationManager
import unnamed.ProfileFeature
import unnamed.ProfileMediaManager
import unnamed.SchedulerProvider
import unnamed.TransferAttachmentView
import unnamed.hasFeature
import unnamed.isAdult
import unnamed.isAdultOrEmancipated
import unnamed.shouldShowNewsletterIncitement
import unnamed.toPlayableMedia

class EmailMobileInterstitialPresenter(scheduler: SchedulerProvider, useCase: ProfileMediaManager,
                                       private val configuration: AppConfiguration,
                                       private val interstitialManager: InterstitialNotificationManager, tagManager: AnalyticsTagger, private val notificationId: String,
                                       interstitialType: ContactType) : AbstractInterstitialPresenter<TransferAttachmentView>(
        scheduler, useCase, tagManager, interstitialType), MediaPickerView {

    /**
     * Set by hideKeyboard's media load and read by both update handlers; while it is still null
     * they treat the newsletter incitement as not wanted.
     */
    private var medias: List<DocumentReference>? = null

    /** Civil status, not loaded in the pro app */
    private var contact: CivilStatus? = null


    override fun setLoading(loading: Boolean) {
        // Acknowledges the notification only when loading starts and an id was given; every other
        // case, including loading with an empty id, clears the manager instead.
        if (loading && notificationId.isNotEmpty()) {
            interstitialManager.acknowledge(notificationId)
        } else {
            interstitialManager.clear()
        }
    }

    override fun showEmailCreate() {
        tagManager.tag("accueil_application_Clickevent_emailnonenregistre_renseignementemail")
        if (configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_EMAIL)) {
            view.showEmptyState()
        } else {
            view.showRetry()
        }
    }

    override fun showMobileCreate() {
        tagManager.tag("accueil_application_Clickevent_numerononenregistre_renseignementnumero")
        // hideLoading needs both the mobile feature and an adult-or-emancipated contact; the
        // extension is called even while contact has not been loaded.
        if (configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_MOBILE) && contact.isAdultOrEmancipated())
            view.hideLoading() else view.showMainScreen()
    }


// user confirm email is OK

    override fun showEmailUpdate() {
        tagManager.tag("accueil_application_Clickevent_verification-emailajour_emailajour")
        // The view shows its progress toaster while the date update runs; both outcomes below
        // dismiss it.
        view.finish()
        useCase.updateDateMedia().execute({
            // pickMedia's result is cast to EmailEntity, so the list must yield an email here. For
            // example, with the incitement feature on, a non-contact email and an adult contact,
            // this is true and showLoading runs; a null list gives false and showSuccess.
            val shouldDisplayNewsletterIncitement = medias?.let { list ->
                val email = pickMedia(list) as EmailEntity
                configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_NEWSLETTERS_EMAIL_INCITEMENT) && !email.isContact && contact.isAdult()
            } ?: false
            if (shouldDisplayNewsletterIncitement)
                view.showLoading()
            else
                view.showSuccess()
        }, {
            Timber.e(it)
            view.showConfirmation()
        })
    }


// Loads the civil status (except in the pro app) and the user's medias

    override fun hideKeyboard() {
        // Starts the screen's data loads after closing the view: civil status, with no error
        // callback and skipped when IS_PRO_APP is set, then media info.
        view.close()
        if (!configuration.hasFeature(FeatureFlag.IS_PRO_APP)) {
            useCase.getCivilStatus().execute({
                contact = it
            })
        }
        useCase.getMediaInfo().execute({
            medias = it
            // The list is stored before being shown, so later update handlers decide on the same
            // medias the summary displays.
            view.showSummary(configuration.userParameters, it)
        }, {
            Timber.e(it)
            view.showConfirmation()
        })
    }


// user confirm mobile is OK

    override fun showMobileUpdate() {
        tagManager.tag("accueil_application_Clickevent_verification-numeroajour_numeroajour")
        view.finish()
        useCase.updateDateMedia().execute({
            // The shared helper decides from the list, configuration and contact; a null media
            // list falls back to false, giving showSuccess.
            val shouldDisplayNewsletterIncitement = medias?.let { shouldShowNewsletterIncitement(it, configuration, contact) }
                    ?: false
            if (shouldDisplayNewsletterIncitement)
                view.showDialog()
            else
                view.showSuccess()
        }, {
            Timber.e(it)
            view.showConfirmation()
        })
    }


// User denied email interstitial

    override fun hideEmailCreate() {
        tagManager.tag("accueil_application_Clickevent_emailnonenregistre_renseigneremailplustard")
        // Declining only releases the notification: setLoading(false) always takes the clear
        // branch.
        setLoading(false)
    }


// User denied mobile interstitial

    override fun hideMobileCreate() {
        tagManager.tag("accueil_application_Clickevent_verification-numeroajour_besoinmiseajour")
        setLoading(false)
    }



    override fun hideEmailUpdate() {
        tagManager.tag("accueil_application_Clickevent_verification-emailajour_besoinmiseajour")
        if (configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_EMAIL)) view.showTransferDetails() else view.showRetry()
    }


// User says the mobile needs an update

    override fun hideMobileUpdate() {
        tagManager.tag("accueil_application_Clickevent_verification-numeroajour_besoinmiseajour")
        // With no current media an empty reference is sent, and the callback then shows the main
        // screen whatever the eligibility result.
        val media = useCase.getCurrentMedia()?.toPlayableMedia()
        useCase.isUserEligibleToUpdate(contact, media?.reference ?: "").execute({
            if (it && media != null) {
                view.showError(media)
            } else {
                view.showMainScreen()
            }
        })
    }

}
