/*
 * Enumerates profile features. The first thirteen carry a "MediaTools/…" parameter key that title
 * exposes through Titled. The last four have no key, so their title is null.
 */
package unnamed

/**
 * Constants declared without an argument get the null default. Declaration order fixes ordinal and
 * values() order, so inserting a constant shifts the ordinals after it.
 */
enum class ProfileFeature(private val paramKey: String? = null) : Titled {

    PROFILE_FEATURE_MAIN("MediaTools/Profile"),
    PROFILE_FEATURE_MOBILE("MediaTools/DqeMobileAllowed"),
    PROFILE_FEATURE_OTP_EMAIL_MOBILE("MediaTools/OtpEmailMobile"),
    PROFILE_FEATURE_EMAIL("MediaTools/EmailAllowed"),
    PROFILE_FEATURE_CONTACT("MediaTools/ContactAgency"),
    PROFILE_FEATURE_NEWSLETTERS_EMAIL_INCITEMENT("MediaTools/OptinIncitementEmail"),
    PROFILE_FEATURE_NEWSLETTERS_MOBILE_INCITEMENT("MediaTools/OptinIncitementSms"),
    PROFILE_FEATURE_CONSENT_NOTICE_OPT_IN("MediaTools/ConsentNoticeOptIn"),
    PROFILE_FEATURE_DQE_MAIL_LOOKUP_ENABLED("MediaTools/DqeMailLookUpEnabled"),
    PROFILE_FEATURE_DISPLAY_FLAG("MediaTools/DisplayFlag"),
    PROFILE_FEATURE_MOBILE_INTERNATIONAL("MediaTools/MobileInternational"),
    PROFILE_FEATURE_DISPLAY_CRC_PHONE_NUMBER("MediaTools/DisplayCrcPhoneNumber"),
    PROFILE_FEATURE_DISPLAY_CONTACT_AGENCY("MediaTools/DisplayContactAgency"),

    // Features without a parameter key
    PROFILE_FEATURE_REQUIRE_BANK_CODE,
    PROFILE_FEATURE_REQUIRE_PRIVATE_EMAIL,
    PROFILE_FEATURE_REQUIRE_SPECIFIC_LEGAL_SITUATION,
    PROFILE_FEATURE_REQUIRE_PHYSICAL_PERSON_ID;

    /** The feature is looked up by its "Section/Flag" key. */
    override val title: String?
        get() = paramKey
}
