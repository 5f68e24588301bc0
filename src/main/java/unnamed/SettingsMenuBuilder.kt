/*
 * Builds the rows of three settings sections (account, information and preferences) as
 * SettingMenuEntry lists, with a fresh list on every call. Row conditions come from
 * AppConfiguration features and from the current account's service type and professional flag.
 * Each switch row gets its on/off state from UserSessionManager, BiometricAuthenticationManager,
 * UserPreferencesStore or a caller-supplied flag. The builder keeps no state of its own and
 * re-reads configuration on each build. Sections can therefore be built in any order and rebuilt
 * whenever flags or account data change.
 */
package unnamed

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import fr.lantabex.pulsar.sdk.domain.model.isCoachAvailable

/**
 * Each section starts with a TitleEntry. Entries follow in insertion order, and most are gated
 * by feature flags or account type.
 */
class SettingsMenuBuilder(
    private val configuration: AppConfiguration,
    private val userPreferences: UserPreferencesStore,
    private val loginUserManager: UserSessionManager,
    private val biometryManager: BiometricAuthenticationManager,
    private val informationProvider: DisplayableAccount
) {

    /**
     * The rows come in this order: title, identification, Securpass, password renewal, identifier
     * switch, biometry switch. Only the title and the identifier switch are always present.
     */
    fun buildAccountSection(): List<SettingMenuEntry> {
        val entries: MutableList<SettingMenuEntry> = mutableListOf()
        entries.add(
            TitleEntry(
                title = StringResources.fromId(SettingsStrings.accountSectionTitle)
            )
        )
        if (configuration.hasFeature(SettingsFeature.SETTINGS_FEATURE_IDENTIFICATION)) {
            // The connection id is shown first when it is set and differs from the user id
            val entryOfUser: SettingMenuEntry = if (
                !configuration.currentAccount().userId.equals(
                    configuration.currentAccount().connectionId,
                    ignoreCase = true
                )
                && configuration.currentAccount().connectionId != null
                && configuration.currentAccount().connectionId!!.isNotEmpty()
            ) {
                // Example: userId "abc" and connectionId "ABC" compare equal ignoring case, so the
                // else branch shows only the user id. A distinct non-empty connectionId such as
                // "xyz" becomes the identification, and "abc" is passed as identificationHistory.
                IdentificationEntry(
                    identification = configuration.currentAccount().connectionId,
                    identificationHistory = configuration.currentAccount().userId
                )
            } else {
                IdentificationEntry(
                    identification = configuration.currentAccount().userId
                )
            }
            entries.add(entryOfUser)
        }
        // The Securpass row is hidden for the MORAL_PERSON and EI_CE_NET service types even when
        // Securpass is enabled in configuration.
        if (configuration.isSecurpassEnabled()
            && configuration.currentAccount().serviceType != ServiceType.MORAL_PERSON
            && configuration.currentAccount().serviceType != ServiceType.EI_CE_NET
        ) {
            entries.add(
                LabelDetailEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.securpassTitle),
                    subtitle = StringResources.fromId(SettingsStrings.securpassDescription),
                    type = SettingAction.SECURPASS
                )
            )
        }
        // Password renewal depends only on its feature flag and has no account-type check.
        if (isPasswordRenewalEnabled()) {
            entries.add(
                LabelEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.passwordRenewalTitle),
                    type = SettingAction.PASSWORD_RENEWAL
                )
            )
        }
        // The identifier switch is always present. It shows as on when the session manager reports
        // that the current user is stored.
        entries.add(
            SwitchDetailEntry(
                available = true,
                configured = loginUserManager.isCurrentUserStored(),
                title = StringResources.fromId(SettingsStrings.identifierTitle),
                subtitle = StringResources.fromId(SettingsStrings.identifierDescription),
                type = SettingAction.IDENTIFIER
            )
        )
        if (configuration.hasFeature(UserAccessFeature2.BIOMETRY)) {
            // The row is added whenever the biometry feature is on, but it is marked unavailable
            // when the device lacks hardware support. It shows as on only when the manager reports
            // biometry enabled and the account also has shouldUseBiometryToLogin set.
            entries.add(
                SwitchDetailEntry(
                    available = biometryManager.hasHardwareSupport(),
                    configured = biometryManager.isBiometryEnabled()
                            && configuration.currentAccount().shouldUseBiometryToLogin,
                    title = StringResources.fromId(SettingsStrings.biometryTitle),
                    subtitle = StringResources.fromId(SettingsStrings.biometryDescription),
                    type = SettingAction.BIOMETRY
                )
            )
        }
        return entries
    }

    /**
     * The rows come in this order: title, cookie consent, RGPD, legal information, pricing,
     * footer. Apart from the title, only legal information and the footer are always present.
     */
    fun buildInformationSection(): List<SettingMenuEntry> {
        val entries: MutableList<SettingMenuEntry> = mutableListOf()
        entries.add(
            TitleEntry(
                title = StringResources.fromId(SettingsStrings.informationSectionTitle)
            )
        )
        // Cookie consent needs both its feature flag and a professional account.
        if (isCookieConsentEnabled()) {
            entries.add(
                LabelEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.cookieConsentTitle),
                    type = SettingAction.COOKIE_CONSENT
                )
            )
        }
        if (isRgpdEnabled()) {
            entries.add(
                LabelEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.rgpdTitle),
                    type = SettingAction.RGPD
                )
            )
        }
        // Legal information is always present and always appears before the pricing row.
        entries.add(
            LabelEntry(
                available = true,
                title = StringResources.fromId(SettingsStrings.legalInfoTitle),
                type = SettingAction.LEGAL_INFO
            )
        )
        // Pricing is gated only by PRICING_MENU and maps to LEGAL_INFO_PRICING.
        if (isPricingEnabled()) {
            entries.add(
                LabelEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.pricingTitle),
                    type = SettingAction.LEGAL_INFO_PRICING
                )
            )
        }
        // The footer is a plain text model, formatted from the account number and identifier
        // supplied by DisplayableAccount, and always closes the section.
        entries.add(
            TextModel(
                text = StringResources.fromId(
                    SettingsStrings.appInformationFooter,
                    informationProvider.getNumber(),
                    informationProvider.getIdentifier()
                )
            )
        )
        return entries
    }

    /**
     * isDiscreetModeActive only sets the discreet mode switch state. Whether that row appears at
     * all is still decided by isDiscreetModeEnabled.
     */
    fun buildPreferencesSection(isDiscreetModeActive: Boolean): List<SettingMenuEntry> {
        val entries: MutableList<SettingMenuEntry> = mutableListOf()
        entries.add(
            TitleEntry(
                title = StringResources.fromId(SettingsStrings.preferencesSectionTitle)
            )
        )
        // The notifications row needs at least one of the two alert features and a configuration
        // where the coach is available. Without the coach, neither alert flag shows the row.
        if ((isAlertsEnabled() || isNewAlertsEnabled())
            && configuration.isCoachAvailable
        ) {
            entries.add(
                LabelDetailEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.notificationsTitle),
                    subtitle = StringResources.fromId(SettingsStrings.notificationsDescription),
                    type = if (isNewAlertsEnabled()) {
                        SettingAction.NOTIFICATIONS_CONFIGURATION
                    } else {
                        SettingAction.NOTIFICATIONS_CONFIGURATION
                    }
                )
            )
        }
        // Instant payment is shown only for non-professional accounts, the reverse of the cookie
        // consent and RGPD rows.
        if (isInstantPaymentEnabled()) {
            entries.add(
                LabelDetailEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.instantPaymentTitle),
                    subtitle = StringResources.fromId(SettingsStrings.instantPaymentDescription),
                    type = SettingAction.PAYMENT_INSTANT
                )
            )
        }
        // The EPI and Paylib rows below depend only on their transfer features, with no
        // account-type check.
        if (isEpiEnabled()) {
            entries.add(
                LabelDetailEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.epiTitle),
                    subtitle = StringResources.fromId(SettingsStrings.epiDescription),
                    type = SettingAction.PAYMENT_EPI
                )
            )
        }
        if (isPaylibEnabled()) {
            entries.add(
                LabelDetailEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.paylibTitle),
                    subtitle = StringResources.fromId(SettingsStrings.paylibDescription),
                    type = SettingAction.PAYMENT_PTOP
                )
            )
        }
        // The accounts display row maps to ONECLIC_CONFIGURATION and is gated by the MAIN_SETTINGS
        // screen feature.
        if (isMainSettingsEnabled()) {
            entries.add(
                LabelDetailEntry(
                    available = true,
                    title = StringResources.fromId(SettingsStrings.displayAccountsTitle),
                    subtitle = StringResources.fromId(SettingsStrings.displayAccountsDescription),
                    type = SettingAction.ONECLIC_CONFIGURATION
                )
            )
        }
        // The haptic switch defaults to on when the PREF_KEY_HAPTIC_FEEDBACK preference has never
        // been written.
        if (isHapticFeedbackEnabled()) {
            entries.add(
                SwitchDetailEntry(
                    available = true,
                    configured = userPreferences.getBoolean(
                        "PREF_KEY_HAPTIC_FEEDBACK",
                        true
                    ),
                    title = StringResources.fromId(SettingsStrings.hapticFeedbackTitle),
                    subtitle = StringResources.fromId(SettingsStrings.hapticFeedbackDescription),
                    type = SettingAction.HAPTIC_FEEDBACK
                )
            )
        }
        if (isDiscreetModeEnabled()) {
            entries.add(
                SwitchDetailEntry(
                    available = true,
                    configured = isDiscreetModeActive,
                    title = StringResources.fromId(SettingsStrings.discreetModeTitle),
                    subtitle = StringResources.fromId(SettingsStrings.discreetModeDescription),
                    type = SettingAction.DISCREET_MODE
                )
            )
        }
        // Night mode is always present and always closes the preferences section.
        entries.add(
            LabelEntry(
                available = true,
                title = StringResources.fromId(SettingsStrings.nightModeTitle),
                type = SettingAction.NIGHT_MODE
            )
        )
        return entries
    }

    /**
     * Each check reads configuration at call time, so a section reflects the flags as they stand
     * when it is built.
     */
    private fun isMainSettingsEnabled(): Boolean {
        return configuration.hasFeature(FeatureScreen.MAIN_SETTINGS)
    }

    private fun isAlertsEnabled(): Boolean {
        return configuration.hasFeature(SettingsFeature.ALERTS_AND_NOTIFICATIONS)
    }

    /**
     * Cookie consent and RGPD both require a professional account on top of their feature flags.
     */
    private fun isCookieConsentEnabled(): Boolean {
        return configuration.hasFeature(SettingsFeature.COOKIE_CONSENT_FROM_SETTINGS)
                && configuration.currentAccount().isProfessional()
    }

    /**
     * This is the only public check, so code outside the builder can call it too. It needs both
     * discreet mode flags to be on.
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

    private fun isInstantPaymentEnabled(): Boolean {
        return configuration.hasFeature(TransferFeature.INSTANT_PAYMENT)
                && !configuration.currentAccount().isProfessional()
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
                && configuration.currentAccount().isProfessional()
    }
}
