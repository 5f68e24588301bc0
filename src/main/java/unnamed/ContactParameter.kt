/*
 * Lists the contact module's parameters. Each one carries an optional path-like key, and the
 * Titled interface exposes that key as its title.
 */
package unnamed

/**
 * Contact module parameters
 */
internal enum class ContactParameter(private val paramKey: String? = null) : Titled {
    USEFUL_NUMBERS("Contact/UsefulNumbers"),
    AGENCIES_CASH_MACHINE("Contact/AgenciesAndCashMachine"),
    FREQUENTLY_ASKED_QUESTIONS("Contact/FrequentlyAskedQuestions"),
    MAIL("Contact/Mail"),
    MAIL_TO("Contact/MailTo"),
    MAIL_TO_CUSTOM("Contact/MailToCustom"),
    APPOINTMENT("Contact/Appointment"),
    NEW_APPOINTMENT_ENTRY_POINT("Contact/NewAppointmentEntryPoint"),
    CALL("Contact/Call"),
    CALL_OPTIMAL("Contact/CallOptimal"),
    DISPLAY_PHONE_ADVISOR("Contact/DisplayTelAdvisor"),
    DISPLAY_PHONE_AGENCY("Contact/DisplayTelAgency"),
    REPORT_BUG("Contact/ReportBug"),
    REPORT_BUG_PARAMETERS("Contact/ReportBugParameters"),
    SUGGESTION("Contact/SuggestionEnabled"),
    UNREAD_MESSAGE_BADGE("Contact/UnreadMessageBadge"),
    /**
     * This entry is built without a key, so its title is null. REQUIRE_AGE below works the same
     * way.
     */
    CARD_BLOCKING(),
    SUPPORT_BLOCKING_PRO("Contact/SupportBlockingPro"),
    BAPI_ORG_V3(paramKey = "Contact/BapiOrgV3"),
    REQUIRE_AGE,
    LOCATION("Contact/LocationEnabled");

    /**
     * Returns the constructor key unchanged, or null for entries declared without one.
     */
    override val title: String?
        get() = paramKey
}
