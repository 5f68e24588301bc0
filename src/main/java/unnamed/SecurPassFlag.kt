/*
 * Lists SecurPass flags, some bound at construction to a parameter key string. The key is exposed
 * only through the Titled title property, so title returns that key rather than the enum name.
 */
package unnamed

/**
 * paramKey defaults to null, so entries declared without an argument, such as
 * SECURPASS_USE_LEGACY, SECURPASS_ENFORCED_AUTHENTICATION and SECURPASS_REQUIRE_VISUAL_ID, carry
 * no key.
 */
enum class SecurPassFlag(private val paramKey: String? = null) : Titled {
    SECURPASS_ENABLED("SecurPass/SecurPassEnabled"),
    SECURPASS_USE_LEGACY,
    SECURPASS_USAGE_ENABLED("SecurPass/UsageEnabled"),
    SECURPASS_NOTIFICATION_ACTIVATION_ENABLED("SecurPass/NotificationMarketingPressureEnabled"),
    SECURPASS_NOTIFICATION_ACTIVATION_MANDATORY("SecurPass/NotificationMarketingPressureMandatory"),
    SECURPASS_NOTIFICATION_ACTIVATION_STRONG("SecurPass/NotificationMarketingPressureStrong"),
    SECURPASS_BIOMETRIC_ENABLED("SecurPass/BiometricUsage"),
    SECURPASS_EXTRA_LOG_USAGE("SecurPass/ExtraLogsUsage"),
    SECURPASS_ENROLMENT_ENABLED("SecurPass/EnrolmentEnabled"),
    SECURPASS_ENROLMENT_AGENCY("SecurPass/EnrolmentAgency"),
    SECURPASS_TRANSFER_REINSTALL("SecurPass/TransfertReinstallEnabled"),
    SECURPASS_DIGITAL_MARKETING_AFTER_USAGE("SecurPass/DigitalMarketingEnabled"),
    SECURPASS_AUTOPROMOTION("SecurPass/AutopromotionEnabled"),
    SECURPASS_DISALLOW_BACK("SecurPass/AutopromotionStrong"),
    SECURPASS_MANDATORY_ENROLMENT("SecurPass/EnrolmentMandatory"),
    SECURPASS_MANDATORY_OTP_MAIL_ENROLMENT("SecurPass/EnrolmentMandatoryOTPMail"),
    SECURPASS_CLOSURE_ENABLED("SecurPass/ClosureEnabled"),
    SECURPASS_FRIENDLY_NAME("SecurPass/FriendlyNameEnabled"),
    SECURPASS_ENFORCED_AUTHENTICATION,
    SECURPASS_SECRET_QUESTIONS,
    SECURPASS_ENCART_FRAUDE_TRANSFER("SecurPass/EncartVirement"),
    SECURPASS_ENCART_FRAUDE_3DS("SecurPass/EncartFraude3DS"),
    SECURPASS_FRAUD_UPDATE_PASSWORD_BUTTON,
    SECURPASS_FORCE_CHECKSTATUS("SecurPass/ForceCheckStatus"),
    SECURPASS_REQUIRE_VISUAL_ID;

    /**
     * Returns null for every keyless entry, which the nullable String type allows. Only entries
     * declared with a key give a non-null title.
     */
    override val title: String?
        get() = paramKey
}
