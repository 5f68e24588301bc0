/*
 * Decides what the operating-mode screen shows and when it closes. loadContent tags the page view.
 * If the CRC phone-number feature is on, it fetches the profile and passes the number and mention
 * through buildSubtitle to the view. Otherwise it shows the generic subtitle with no number. A
 * failed profile fetch sends the view to the default activity and then closes this screen.
 * hideLoading tags the quit click and closes the view.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.functional

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.Message
import unnamed.BasePresenter
import unnamed.ModopFunctionalView
import unnamed.ProfileFeature
import unnamed.ProfileMediaManager
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.hasFeature
import unnamed.toTextResource

class FunctionalOperatoryModePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val useCase: ProfileMediaManager,
    private val configuration: AppConfiguration
): BasePresenter<FunctionalOperatoryModeView>(scheduler), ModopFunctionalView {

    override fun loadContent() {
        tagManager.tag("majcc_application_Pageload_majcc:miseajournumeromobile:modeoperatoire")

        if (configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_DISPLAY_CRC_PHONE_NUMBER)) {
            // Null profile fields become empty strings, which buildSubtitle and the view both
            // treat as absent.
            subscribe(
                single = useCase.getProfile(),
                onSuccess = {
                    val subtitle = buildSubtitle(it.phoneNumber.orEmpty(), it.phoneNumberMention.orEmpty())
                    view.displayContent(subtitle, it.phoneNumber.orEmpty())
                },
                onError = {
                    Timber.e(it)
                    view.openDefaultActivity()
                    view.close()
                }
            )
        } else {
            // phoneNumber takes the interface default of an empty string, so the generic subtitle
            // gets no dial action.
            view.displayContent(buildSubtitle())
        }
    }

    override fun hideLoading() {
        tagManager.tag("profil_application_Clickevent_modificationnumeromobile–erreurfonctionnelle_quitter")
        view.close()
    }

    /**
     * Branches are tried top to bottom, so when both values are present and the agency feature is
     * on, the contact-agency string wins over the mention string. For example, a non-empty number
     * with an empty mention skips the first two branches and uses the phone-only string. An empty
     * number gives the generic string even if a mention is present.
     */
    fun buildSubtitle(phoneNumber: String = "", phoneNumberMention: String = ""): Message =
        when {
            phoneNumber.isNotEmpty() && phoneNumberMention.isNotEmpty()
                    && configuration.hasFeature(ProfileFeature.PROFILE_FEATURE_DISPLAY_CONTACT_AGENCY) ->
                R.string.modop_functional_subtitle_contact_agency.toTextResource(
                    phoneNumber, phoneNumberMention
                )
            phoneNumber.isNotEmpty() && phoneNumberMention.isNotEmpty() ->
                R.string.modop_functional_subtitle_phone_mention.toTextResource(
                    phoneNumber,
                    phoneNumberMention
                )
            phoneNumber.isNotEmpty() ->
                R.string.modop_functional_subtitle_phone.toTextResource(phoneNumber)
            else -> R.string.modop_functional_subtitle.toTextResource()
        }
}
