/*
 * Builds the SecurPass module configuration and the flag checks read from an AppConfiguration.
 * Every SecurPassFlag starts enabled except those in defaultDisabledFeatures. That map, the
 * navigation-key-to-activity map, the title and all image URL parameters go into securpassConfig
 * under the name "securpass". Most extension checks require isSecurpassEnabled, either directly or
 * through isEnrolmentEnabled, so they read false when SECURPASS_ENABLED is off. A few read their
 * single flag alone.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.fraud.SecurPassFraudActivity
import fr.lantabex.pulsar.securpass.ui.home.SecurPassHomeActivity
import fr.lantabex.pulsar.securpass.ui.mocksettings.MockSettingsActivity
import fr.lantabex.pulsar.securpass.ui.validation.outband.ConfirmOperationOutbandActivity

/**
 * Flags in this set map to false in featureStates. A flag newly added to the enum maps to true
 * unless it is listed here.
 */
private val defaultDisabledFeatures = setOf(
    SecurPassFlag.SECURPASS_NOTIFICATION_ACTIVATION_ENABLED,
    SecurPassFlag.SECURPASS_DIGITAL_MARKETING_AFTER_USAGE,
    SecurPassFlag.SECURPASS_ENFORCED_AUTHENTICATION,
    SecurPassFlag.SECURPASS_SECRET_QUESTIONS,
    SecurPassFlag.SECURPASS_MANDATORY_ENROLMENT,
    SecurPassFlag.SECURPASS_MANDATORY_OTP_MAIL_ENROLMENT,
    SecurPassFlag.SECURPASS_AUTOPROMOTION,
    SecurPassFlag.SECURPASS_EXTRA_LOG_USAGE,
    SecurPassFlag.SECURPASS_FORCE_CHECKSTATUS,
    SecurPassFlag.SECURPASS_REQUIRE_VISUAL_ID
)

/**
 * For example, SECURPASS_ENABLED is not in the set and maps to true, while SECURPASS_AUTOPROMOTION
 * is in it and maps to false.
 */
private val featureStates: Map<SecurPassFlag, Boolean> =
    SecurPassFlag.values().associateWith { it !in defaultDisabledFeatures }

private val screenActivities = mapOf(
    NavigationKey.SECURPASS_FRAUD to SecurPassFraudActivity::class.java,
    NavigationKey.SECURPASS_MOCK to MockSettingsActivity::class.java,
    NavigationKey.SECURPASS_HOME to SecurPassHomeActivity::class.java,
    NavigationKey.SECURPASS_OUTBAND to ConfirmOperationOutbandActivity::class.java
)

private val title = stringRes(StringIds.securpassTitle)

/**
 * Every ImageUrlParam value, in declaration order.
 */
private val technicalParams = ImageUrlParam.values().toList()

val securpassConfig = ModuleConfiguration(
    name = "securpass",
    title = title,
    featureMap = featureStates,
    navigation = screenActivities,
    technicalParams = technicalParams
)

/**
 * first throws NoSuchElementException when no module is named "securpass", so securpassConfig must
 * be among the modules before this is called.
 */
fun AppConfiguration.securpassModule() = modules.first { it.name == "securpass" }

fun AppConfiguration.isBiometricEnabled() =
    isSecurpassEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_BIOMETRIC_ENABLED)

fun AppConfiguration.isNotificationActivationEnabled() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_NOTIFICATION_ACTIVATION_ENABLED) && isSecurpassEnabled()

/**
 * When activation is enabled, exactly one of mandatory, strong and optional is true, and MANDATORY
 * takes precedence over STRONG. For example, with both flags on, mandatory is true and strong is
 * false. With neither flag on, only optional is true.
 */
fun AppConfiguration.isNotificationActivationMandatory() =
    isNotificationActivationEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_NOTIFICATION_ACTIVATION_MANDATORY) && isSecurpassEnabled()

fun AppConfiguration.isNotificationActivationStrong() =
    isNotificationActivationEnabled() && !isFeatureEnabled(SecurPassFlag.SECURPASS_NOTIFICATION_ACTIVATION_MANDATORY) && isFeatureEnabled(
        SecurPassFlag.SECURPASS_NOTIFICATION_ACTIVATION_STRONG
    )
            && isSecurpassEnabled()

fun AppConfiguration.isNotificationActivationOptional() =
    isNotificationActivationEnabled() && !isFeatureEnabled(SecurPassFlag.SECURPASS_NOTIFICATION_ACTIVATION_MANDATORY)
            && !isFeatureEnabled(SecurPassFlag.SECURPASS_NOTIFICATION_ACTIVATION_STRONG)
            && isSecurpassEnabled()

fun AppConfiguration.isUsageEnabled() =
    isSecurpassEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_USAGE_ENABLED)

fun AppConfiguration.isClosureEnabled() =
    isEnrolmentEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_CLOSURE_ENABLED)

fun AppConfiguration.isSecurpassEnabled() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_ENABLED)

fun AppConfiguration.isEnforcedAuthentication() =
    isEnrolmentEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_ENFORCED_AUTHENTICATION)

fun AppConfiguration.isEnrolmentAgency() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_ENROLMENT_AGENCY) && isEnrolmentEnabled()

/**
 * Enrolment needs both its own flag and SECURPASS_ENABLED. Closure, enforced authentication,
 * friendly name, marketing, autopromotion, agency and secret questions inherit both conditions.
 */
fun AppConfiguration.isEnrolmentEnabled() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_ENROLMENT_ENABLED) && isSecurpassEnabled()

/**
 * Reads the flag with no SecurPass or enrolment gate. The force-check-status, OTP mail, fraud
 * insert, update-password and legacy checks work the same way.
 */
fun AppConfiguration.isMandatoryEnrolment() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_MANDATORY_ENROLMENT)

fun AppConfiguration.isForceCheckStatus() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_FORCE_CHECKSTATUS)

fun AppConfiguration.isFriendlyName() =
    isEnrolmentEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_FRIENDLY_NAME)

fun AppConfiguration.isDigitalMarketingAfterUsage() =
    isEnrolmentEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_DIGITAL_MARKETING_AFTER_USAGE)

fun AppConfiguration.isMandatoryOtpMailEnrolment() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_MANDATORY_OTP_MAIL_ENROLMENT)

fun AppConfiguration.isFraudEncart3ds() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_ENCART_FRAUDE_3DS)

fun AppConfiguration.isFraudEncartTransfer() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_ENCART_FRAUDE_TRANSFER)

fun AppConfiguration.isAutopromotion() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_AUTOPROMOTION) && isEnrolmentEnabled()

fun AppConfiguration.isSecretQuestions() =
    isEnrolmentEnabled() && isFeatureEnabled(SecurPassFlag.SECURPASS_SECRET_QUESTIONS)

fun AppConfiguration.isTransferReinstall() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_TRANSFER_REINSTALL) && isSecurpassEnabled()

fun AppConfiguration.isFraudUpdatePasswordButton() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_FRAUD_UPDATE_PASSWORD_BUTTON)

fun AppConfiguration.isUseLegacy() =
    isFeatureEnabled(SecurPassFlag.SECURPASS_USE_LEGACY)

/**
 * Optional rows of the SecurPass settings screen: the status row shows when the status is checked
 * on each start, the forgotten-code row when the keyring can be closed (forgotten code = new enrolment).
 */
object SecurpassSettings {
    fun isStatusEnabled(configuration: AppConfiguration) = configuration.isForceCheckStatus()

    // Depends on closure, and so on enrolment and SECURPASS_ENABLED. isStatusEnabled has no such
    // gate.
    fun isPlaceholderEnabled(configuration: AppConfiguration) = configuration.isClosureEnabled()
}
