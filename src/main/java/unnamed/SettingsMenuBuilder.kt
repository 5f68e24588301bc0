package unnamed

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import fr.lantabex.pulsar.sdk.domain.model.isCoachAvailable

/**
 * Each section starts with a SectionHeader. Entries follow in insertion order, and most are gated
 * by feature flags or account type.
 */
class SettingsMenuBuilder(
    private val configuration: AppConfiguration,
    private val userPreferences: Cache2,
    private val loginUserManager: UserSessionManager,
    private val biometryManager: BiometricAuthenticationManager,
    private val informationProvider: DisplayableAccount
) {

    fun buildAccountSection(): List<SettingsItem> {
        val entries: MutableList<SettingsItem> = mutableListOf()
        entries.add(
            SectionHeader(
                title = StringResources.fromId(SettingsStrings.accountSectionTitle)
            )
        )
        if (configuration.hasFeature(SettingsFeature.SETTINGS_FEATURE_IDENTIFICATION)) {
            // The connection id is shown first when it is set and differs from the user id
            val entryOfUser: SettingsItem = if (
                !configuration.currentAccount().userId.equals(
                    configuration.currentAccount().connectionId,
                    ignoreCase = true
                )
                && configuration.currentAccount().connectionId != null
                && configuration.currentAccount().connectionId!!.isNotEmpty()
            ) {
                IdentificationEntry(
                    firstLine = configuration.currentAccount().connectionId,
                    secondLine = configuration.currentAccount().userId
                )
            } else {
                // Used when connectionId is null, empty or equal to userId ignoring case, so "ABC"
                // and "abc" give a single line.
                IdentificationEntry(
                    firstLine = configuration.currentAccount().userId
                )
            }
            entries.add(entryOfUser)
        }
        // Hidden for MORAL_PERSON and EI_CE_NET service types even when Securpass is enabled.
        if (configuration.isSecurpassEnabled()
            && configuration.currentAccount().serviceType != ServiceType.MORAL_PERSON
            && configuration.currentAccount().serviceType != ServiceType.EI_CE_NET
        ) {
            entries.add(
                LabelDetailEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.securpassTitle),
                    detail = StringResources.fromId(SettingsStrings.securpassDescription),
                    actionType = SettingsAction.SECURPASS
                )
            )
        }
        if (isPasswordRenewalEnabled()) {
            entries.add(
                LabelEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.passwordRenewalTitle),
                    actionType = SettingsAction.PASSWORD_RENEWAL
                )
            )
        }
        // Always present. Its state shows whether the current user is stored for login.
        entries.add(
            SwitchDetailEntry(
                isEnabled = true,
                isOn = loginUserManager.isCurrentUserStored(),
                title = StringResources.fromId(SettingsStrings.identifierTitle),
                detail = StringResources.fromId(SettingsStrings.identifierDescription),
                actionType = SettingsAction.IDENTIFIER
            )
        )
        // Without hardware the switch is still shown but disabled. It appears on only when device
        // biometry and the account preference are both enabled.
        if (configuration.hasFeature(UserAccessFeature2.BIOMETRY)) {
            entries.add(
                SwitchDetailEntry(
                    isEnabled = biometryManager.hasHardwareSupport(),
                    isOn = biometryManager.isBiometryEnabled()
                            && configuration.currentAccount().shouldUseBiometryToLogin,
                    title = StringResources.fromId(SettingsStrings.biometryTitle),
                    detail = StringResources.fromId(SettingsStrings.biometryDescription),
                    actionType = SettingsAction.BIOMETRY
                )
            )
        }
        return entries
    }

    fun buildInformationSection(): List<SettingsItem> {
        val entries: MutableList<SettingsItem> = mutableListOf()
        entries.add(
            SectionHeader(
                title = StringResources.fromId(SettingsStrings.informationSectionTitle)
            )
        )
        // Cookie consent and RGPD appear only for professional accounts, while instant payment
        // appears only for non-professional ones.
        if (isCookieConsentEnabled()) {
            entries.add(
                LabelEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.cookieConsentTitle),
                    actionType = SettingsAction.COOKIE_CONSENT
                )
            )
        }
        if (isRgpdEnabled()) {
            entries.add(
                LabelEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.rgpdTitle),
                    actionType = SettingsAction.RGPD
                )
            )
        }
        // Always present. Pricing, when enabled, is placed right after it.
        entries.add(
            LabelEntry(
                isEnabled = true,
                title = StringResources.fromId(SettingsStrings.legalInfoTitle),
                actionType = SettingsAction.LEGAL_INFO
            )
        )
        if (isPricingEnabled()) {
            entries.add(
                LabelEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.pricingTitle),
                    actionType = SettingsAction.LEGAL_INFO_PRICING
                )
            )
        }
        // Always last in the section. The arguments must stay in this order to match the format
        // string's placeholders.
        entries.add(
            TextModel(
                text = StringResources.fromId(
                    SettingsStrings.appInformationFooter,
                    informationProvider.number,
                    informationProvider.identifier
                )
            )
        )
        return entries
    }

    fun buildPreferencesSection(isDiscreetModeActive: Boolean): List<SettingsItem> {
        val entries: MutableList<SettingsItem> = mutableListOf()
        entries.add(
            SectionHeader(
                title = StringResources.fromId(SettingsStrings.preferencesSectionTitle)
            )
        )
        // Either alert flag qualifies, but coach availability is also required. When both flags
        // are on, the new notifications action wins.
        if ((isAlertsEnabled() || isNewAlertsEnabled())
            && isCoachAvailable(configuration)
        ) {
            entries.add(
                LabelDetailEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.notificationsTitle),
                    detail = StringResources.fromId(SettingsStrings.notificationsDescription),
                    actionType = if (isNewAlertsEnabled()) {
                        SettingsAction.NEW_NOTIFICATIONS
                    } else {
                        SettingsAction.NOTIFICATIONS
                    }
                )
            )
        }
        if (isInstantPaymentEnabled()) {
            entries.add(
                LabelDetailEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.instantPaymentTitle),
                    detail = StringResources.fromId(SettingsStrings.instantPaymentDescription),
                    actionType = SettingsAction.INSTANT_PAYMENT
                )
            )
        }
        if (isEpiEnabled()) {
            entries.add(
                LabelDetailEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.epiTitle),
                    detail = StringResources.fromId(SettingsStrings.epiDescription),
                    actionType = SettingsAction.EPI
                )
            )
        }
        if (isPaylibEnabled()) {
            entries.add(
                LabelDetailEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.paylibTitle),
                    detail = StringResources.fromId(SettingsStrings.paylibDescription),
                    actionType = SettingsAction.PAYLIB_PTOP
                )
            )
        }
        if (isMainSettingsEnabled()) {
            entries.add(
                LabelDetailEntry(
                    isEnabled = true,
                    title = StringResources.fromId(SettingsStrings.displayAccountsTitle),
                    detail = StringResources.fromId(SettingsStrings.displayAccountsDescription),
                    actionType = SettingsAction.DISPLAY_ACCOUNTS
                )
            )
        }
        // Defaults to on when the preference has never been written.
        if (isHapticFeedbackEnabled()) {
            entries.add(
                SwitchDetailEntry(
                    isEnabled = true,
                    isOn = userPreferences.getBoolean(
                        "PREF_KEY_HAPTIC_FEEDBACK",
                        true
                    ),
                    title = StringResources.fromId(SettingsStrings.hapticFeedbackTitle),
                    detail = StringResources.fromId(SettingsStrings.hapticFeedbackDescription),
                    actionType = SettingsAction.HAPTIC_FEEDBACK
                )
            )
        }
        // The switch state comes from the caller and is not read from stored preferences here.
        if (isDiscreetModeEnabled()) {
            entries.add(
                SwitchDetailEntry(
                    isEnabled = true,
                    isOn = isDiscreetModeActive,
                    title = StringResources.fromId(SettingsStrings.discreetModeTitle),
                    detail = StringResources.fromId(SettingsStrings.discreetModeDescription),
                    actionType = SettingsAction.DISCREET_MODE
                )
            )
        }
        // Always present as the last preferences entry.
        entries.add(
            LabelEntry(
                isEnabled = true,
                title = StringResources.fromId(SettingsStrings.nightModeTitle),
                actionType = SettingsAction.NIGHT_MODE
            )
        )
        return entries
    }

    private fun isMainSettingsEnabled(): Boolean {
        return configuration.hasFeature(FeatureScreen.MAIN_SETTINGS)
    }

    private fun isAlertsEnabled(): Boolean {
        return configuration.hasFeature(SettingsFeature.ALERTS_AND_NOTIFICATIONS)
    }

    private fun isCookieConsentEnabled(): Boolean {
        return configuration.hasFeature(SettingsFeature.COOKIE_CONSENT_FROM_SETTINGS)
                && configuration.currentAccount().isProfessional
    }

    /**
     * Unlike the other checks this is public, and both flags must be on.
     */
    fun isDiscreetModeEnabled(): Boolean {
        return configuration.hasFeature(FeatureFlag.DISCREET_MODE)
                && configuration.hasFeature(FeatureFlag.DISCREET_MODE_MAIN_SETTINGS)
    }

    private fun isEpiEnabled(): Boolean {
        return configuration.hasFeature(TransferFeature.TRANSFER_EPI)
    }

    private fun isHapticFeedbackEnabled(): Boolean {
        return configuration.hasFeature(UserAccessFeature2.AUTHENT_HAPTIC_FEEDBACK)
    }

    /**
     * This is the inverse account condition of cookie consent and RGPD, so those never appear
     * alongside instant payment.
     */
    private fun isInstantPaymentEnabled(): Boolean {
        return configuration.hasFeature(TransferFeature.INSTANT_PAYMENT)
                && !configuration.currentAccount().isProfessional
    }

    private fun isNewAlertsEnabled(): Boolean {
        return configuration.hasFeature(SettingsFeature.NEW_ALERTS_AND_NOTIFICATIONS)
    }

    private fun isPasswordRenewalEnabled(): Boolean {
        return configuration.hasFeature(UserAccessFeature2.PASSWORD_RENEWAL)
    }

    private fun isPaylibEnabled(): Boolean {
        return configuration.hasFeature(TransferFeature.PAYLIB_PTOP)
    }

    private fun isPricingEnabled(): Boolean {
        return configuration.hasFeature(SettingsFeature.PRICING_MENU)
    }

    private fun isRgpdEnabled(): Boolean {
        return configuration.hasFeature(SettingsFeature.RGPD_FROM_SETTINGS)
                && configuration.currentAccount().isProfessional
    }
}
