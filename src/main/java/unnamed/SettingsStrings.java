package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SettingsStrings {
    public static final int accountSectionTitle = unnamed.R.string.settings_menu_account_section_title;
    public static final int appInformationFooter = unnamed.R.string.settings_menu_app_information_footer;
    public static final int biometryDescription = unnamed.R.string.settings_menu_biometry_description;
    public static final int biometryTitle = unnamed.R.string.settings_menu_biometry_title;
    public static final int cookieConsentTitle = unnamed.R.string.settings_menu_cookie_consent_title;
    public static final int discreetModeDescription = unnamed.R.string.settings_menu_discreet_mode_description;
    public static final int discreetModeTitle = unnamed.R.string.settings_menu_discreet_mode_title;
    public static final int displayAccountsDescription = unnamed.R.string.settings_menu_display_accounts_description;
    public static final int displayAccountsTitle = unnamed.R.string.settings_menu_display_accounts_title;
    public static final int epiDescription = unnamed.R.string.settings_menu_epi_description;
    public static final int epiTitle = unnamed.R.string.settings_menu_epi_title;
    public static final int hapticFeedbackDescription = unnamed.R.string.settings_menu_haptic_feedback_description;
    public static final int hapticFeedbackTitle = unnamed.R.string.settings_menu_haptic_feedback_title;
    public static final int identifierDescription = unnamed.R.string.settings_menu_identifier_description;
    public static final int identifierTitle = unnamed.R.string.settings_menu_identifier_title;
    public static final int informationSectionTitle = unnamed.R.string.settings_menu_information_section_title;
    public static final int instantPaymentDescription = unnamed.R.string.settings_menu_instant_payment_description;
    public static final int instantPaymentTitle = unnamed.R.string.settings_menu_instant_payment_title;
    public static final int legalInfoTitle = unnamed.R.string.settings_menu_legal_info_title;
    public static final int nightModeTitle = unnamed.R.string.settings_menu_night_mode_title;
    public static final int notificationsDescription = unnamed.R.string.settings_menu_notifications_description;
    public static final int notificationsTitle = unnamed.R.string.settings_menu_notifications_title;
    public static final int passwordRenewalTitle = unnamed.R.string.settings_menu_password_renewal_title;
    public static final int paylibDescription = unnamed.R.string.settings_menu_paylib_description;
    public static final int paylibTitle = unnamed.R.string.settings_menu_paylib_title;
    public static final int preferencesSectionTitle = unnamed.R.string.settings_menu_preferences_section_title;
    public static final int pricingTitle = unnamed.R.string.settings_menu_pricing_title;
    public static final int rgpdTitle = unnamed.R.string.settings_menu_rgpd_title;
    public static final int securpassDescription = unnamed.R.string.settings_menu_securpass_description;
    public static final int securpassTitle = unnamed.R.string.settings_menu_securpass_title;
}
