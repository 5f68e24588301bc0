/*
 * Shows a bottom-sheet popup with accept-all, reject-all and settings buttons. show builds the
 * view, logs a page-load tag, wires the three buttons and stores the expanded dialog in dialog.
 * The accept and reject paths save the same value for every AdCategory, log a tag carrying the
 * resulting consent string, run the caller's validate callback and dismiss. The settings path
 * opens the customisation screen and dismisses without saving. The description comes from remote
 * settings, with one phrase turned into a link to the consent URL.
 */
package fr.lantabex.pulsar.sdk.ui.cookieconsent

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.appdynamics.eumagent.runtime.b
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import unnamed.AdCategory
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BottomSheetCookieConsentBinding
import unnamed.CookieConsentManager
import unnamed.CookieConsentNavigator
import unnamed.RemoteConfigKey
import unnamed.TextKeys
import unnamed.createClickableSpan
import unnamed.findGeneralSettings
import unnamed.formatParam
import unnamed.createViewDialog

/**
 * Cookie consent popup
 */
class CookieConsentPopup(
    
    private val activity: Activity,
    
    private val configuration: AppConfiguration,
    
    private val cookieConsentManager: CookieConsentManager,
    
    private val tagManager: AnalyticsTagger
) {

    companion object {}

    /**
     * Holds the dialog while it is on screen; dismiss resets it to null, and isShowing reads it.
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * Returns the description with clickablePart made clickable to open url. For example, with
     * "Read our policy now" and "policy", the start is 9 and the end is 9 + 6 = 15, so characters
     * 9 to 14 get the span. An empty clickablePart, or one that is not found (index -1), leaves
     * the text plain.
     */
    private fun linkify(description: String, clickablePart: String, url: String): Spannable {

        val spannableString = SpannableString.valueOf(description)

        val startIndexOfLink = spannableString.indexOf(clickablePart)

        val endIndexOfLink = clickablePart.length + startIndexOfLink

        val clickableSpan = createClickableSpan {

            activity.openUrl(url)
        }

        if (clickablePart.isNotEmpty() && startIndexOfLink > -1) {
            spannableString.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    /**
     * Combines the backend popup text (queried with the localized default text plus a trailing
     * space), the backend link text and the consent URL, then has linkify make the link text
     * clickable inside the description.
     */
    private fun buildDescription(): Spannable {
        val generalSettings = configuration.findGeneralSettings()

        val url = generalSettings.formatParam(RemoteConfigKey.COOKIE_CONSENT_URL_KEY)

        val mainDescription = activity.getString(TextKeys.cookie_consent_popup_default_text) + " "

        val mainDescriptionFromBackend = generalSettings.formatParam(RemoteConfigKey.COOKIE_CONSENT_POPUP_TEXT, mainDescription)

        val linkText = generalSettings.formatParam(RemoteConfigKey.COOKIE_CONSENT_POPUP_LINK_TEXT)

        return linkify(mainDescriptionFromBackend, linkText, url)
    }

    private fun saveConsents(isAccepted: Boolean) {

        // Maps every AdCategory value to the same flag: all true on accept, all false on reject.
        val consentMap = AdCategory.values().map { it to isAccepted }.toMap()

        cookieConsentManager.saveCookies(consentMap)
    }

    private fun onAcceptClick(validate: () -> Unit) {

        // Consents are saved before tagging, so getConsentString reports the new choice. validate
        // runs before the dialog is dismissed.
        saveConsents(true)

        tagManager.tag(
            "consentementcookies_application_Clickevent_popinconsentementcookies:accueil_toutaccepter",
            "cookie_consent" to cookieConsentManager.getConsentString()
        )

        validate()

        dismiss()
    }

    private fun onRejectClick(validate: () -> Unit) {

        saveConsents(false)

        tagManager.tag(
            "consentementcookies_application_Clickevent_popinconsentementcookies:accueil_toutrefuser",
            "cookie_consent" to cookieConsentManager.getConsentString()
        )

        validate()

        dismiss()
    }

    private fun onSettingsClick() {

        // Opens the customisation screen with true as its second argument. It saves nothing and
        // does not call validate.
        CookieConsentNavigator.openCookieConsent(activity, true)

        dismiss()
    }

    /**
     * Can be called repeatedly; with no dialog the safe call does nothing. Clearing the field
     * makes isShowing return false.
     */
    fun dismiss() {

        dialog?.dismiss()

        dialog = null
    }

    /**
     * validate defaults to doing nothing. The page-load tag is logged on every call.
     */
    fun show(validate: () -> Unit = {}) {

        val view = BottomSheetCookieConsentBinding.inflate(activity.layoutInflater)

        tagManager.tag("consentementcookies_application_Pageload_popinconsentementcookies:accueil")

        // The lambdas handed to b.C with the three buttons run the accept, reject and settings
        // handlers.
        b.C(view.acceptButton) {
            onAcceptClick(validate)
        }

        b.C(view.rejectButton) {
            onRejectClick(validate)
        }

        b.C(view.settingsButton) {
            onSettingsClick()
        }

        with(view) {
            description.text = buildDescription()
            description.movementMethod = LinkMovementMethod.getInstance()
        }

        dialog = createViewDialog(activity, view.root, false)
        // The sheet state is set to expanded before show, so the dialog opens with that state
        // already set.
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.show()
    }

    /**
     * False when no dialog is held or the held dialog is not showing.
     */
    fun isShowing() = dialog?.isShowing == true
}
