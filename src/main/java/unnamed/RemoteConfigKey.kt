/*
 * Enumerates remote config entries, each bound to a slash-separated parameter path. getText()
 * returns that path, so any constant can be passed where a TextProvider is expected.
 */
package unnamed

enum class RemoteConfigKey(private val paramKey: String?) : TextProvider {
    UPDATE_VERSION_STATE("UpdateVersion/state"),

    COOKIE_CONSENT_URL_KEY("urlKeys/cookieConsentUrlKey"),
    COOKIE_CONSENT_POPUP_TEXT("attributesKeys/cookieConsentPopupText"),
    COOKIE_CONSENT_POPUP_LINK_TEXT("attributesKeys/cookieConsentPopupLink"),
    RGPD_URL_KEY("urlKeys/rgpdUrlKey"),
    LEGAL_NOTICE_URL_KEY("urlKeys/legalNoticeUrlKey"),
    PRICING_URL_KEY("urlKeys/PricingLegalInformationUrlKey"),
    MAKE_SUGGESTION_URL_KEY("urlKeys/makeSuggestionUrlKey"),
    WEBVIEW_REDIRECTION("urlKeys/webViewRedirectionUrlKey"),
    ACTIVATION_MIN_VERSION_STORE_REVIEW("attributesKeys/activationMinVersionStoreReview"),
    SATISFACTION_SURVEY_URL_KEY("urlKeys/satisfactionSurveyUrlKey"),

    RAMP_UP_APPD("General/RampUpAppd"),
    UPDATE_USER("General/UpdateUser"),

    MIN_SUPPORTED_OS("General/osMinVersionWarning"),
    SECURITY_PAGE("urlKeys/securityPageUrlKey"),
    PROBE_USER("UserAccess/usersProbe"),

    MIN_BLOCKED_OS("General/osMinVersionBlocked");

    /**
     * Returns the raw path; for example, PROBE_USER yields "UserAccess/usersProbe". No constant
     * here passes null, though the type allows it.
     */
    override fun getText(): String? = paramKey
}
