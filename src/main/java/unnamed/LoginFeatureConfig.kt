/*
 * Builds the login module's configuration once, in the object's init block, and exposes static
 * helpers for reading login features. The init block gathers default feature flags, technical URL
 * parameter keys and a navigation map from keys to activity classes. It combines them into one
 * ModuleConfiguration named login. The flag helpers and findLoginConfig query whatever
 * AppConfiguration is passed in, not the defaults built here. getLoginConfig returns the instance
 * built at init.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsActivity
import fr.lantabex.pulsar.login.ui.forgotcredentials.securpass.ForgotPasswordWithSecurPassActivity
import fr.lantabex.pulsar.login.ui.home.assistance.AssistanceActivity
import fr.lantabex.pulsar.login.ui.home.legal.LegalActivity
import fr.lantabex.pulsar.login.ui.home.main.HomeActivity
import fr.lantabex.pulsar.login.ui.login.LoginActivity
import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordActivity
import fr.lantabex.pulsar.login.ui.login.contactAdvisor.ContactAdvisorActivity
import fr.lantabex.pulsar.login.ui.onboarding.DpwForProtectedUsersWebviewActivity
import fr.lantabex.pulsar.login.ui.onboarding.OnBoardingActivity
import unnamed.UserAccessFeature2 as LoginFeature

object LoginFeatureConfig {
    /**
     * Has no initializer, so Kotlin requires the init block to assign it before the object can be
     * used; it is assigned only there.
     */
    private val loginConfig: ModuleConfiguration

    @JvmStatic
    fun isAugmentedQuickBalanceEnabled(configuration: AppConfiguration): Boolean {
        // Reads the flag from the passed configuration, not from the default map below.
        return configuration.hasFeature(LoginFeature.AUGMENTED_QUICK_BALANCE)
    }

    @JvmStatic
    fun isLastConnectEnabled(configuration: AppConfiguration): Boolean {
        return configuration.hasFeature(LoginFeature.LAST_CONNECT)
    }

    @JvmStatic
    fun findLoginConfig(configuration: AppConfiguration): ModuleConfiguration {
        // first throws NoSuchElementException when no module configuration is named login. With
        // duplicates, the earliest one wins.
        return configuration.moduleConfigurations.first {
            it.name == "login"
        }
    }

    init {
        // These are the module's default on/off values. For example, LAST_CONNECT defaults to true
        // and AUGMENTED_QUICK_BALANCE to false.
        val featureFlags = mapOf(
            LoginFeature.USER_CAPACITIES to false,
            LoginFeature.MAINTENANCE_MESSAGES to false,
            LoginFeature.MAINTENANCE_MESSAGES_2 to false,
            LoginFeature.LOST_IDENTIFIER to true,
            LoginFeature.LOST_PASSWORD to true,
            LoginFeature.BIOMETRY to true,
            LoginFeature.PASSWORD_RENEWAL to true,
            LoginFeature.QUICK_BALANCE to true,
            LoginFeature.AUGMENTED_QUICK_BALANCE to false,
            LoginFeature.LAST_CONNECT to true,
            LoginFeature.THIRD_PARTY_PRODUCT to false,
            LoginFeature.REQUIRE_BANK_SELECTION to false,
            LoginFeature.AUTHENT_HAPTIC_FEEDBACK to true,
            LoginFeature.REDIRECT_PROFESSIONAL_USERS to false,
            LoginFeature.REDIRECT_PRIVATE_USERS to false,
            LoginFeature.DISPLAY_PRO_LABELS to false,
            LoginFeature.TUTORIAL to false,
            LoginFeature.QUICK_BALANCE_TUTORIAL to false,
            LoginFeature.DISPLAY_LAST_CONNECTION_TIMESTAMP to false,
            LoginFeature.LOST_PASSWORD_SECURPASS to true,
            LoginFeature.IN_APP_UPDATE to false,
            LoginFeature.USER_REPORT to false,
            LoginFeature.LOST_ID_INFO_BOX to true,
            LoginFeature.SECURPASS_LOGIN to false,
            LoginFeature.VIEW_OUTSTANDING to false,
            LoginFeature.DISCONNECTED_USEFUL_NUMBERS to false,
            LoginFeature.COACH_NOTIFICATIONS_TUTORIAL to false,
            LoginFeature.GREEN_COACH_TUTORIAL to false,
            LoginFeature.EI_PROFILE_IDENTIFICATION to false,
        )

        // Two keys that are registered below as technical parameters.
        val urlKeys = listOf(
            UrlParamKey.DISCONNECTED_USEFUL_NUMBERS_URL_KEY,
            UrlParamKey.DPW_FOR_PROTECTED_USERS
        )

        // LOST_IDENTIFIER_MAIN and LOST_PASSWORD_MAIN both map to ForgotCredentialsActivity.
        val activityMapping = mapOf<NavigationKey, Class<out Activity>>(
            NavigationKey.LOGIN_AUTHENT to LoginActivity::class.java,
            NavigationKey.LOGIN_HOME to HomeActivity::class.java,
            NavigationKey.LOGIN_ONBOARDING to OnBoardingActivity::class.java,
            NavigationKey.LOGIN_NOT_MY_NUMBER to ContactAdvisorActivity::class.java,
            NavigationKey.LOGIN_PASSWORD_RENEWAL to ChangePasswordActivity::class.java,
            NavigationKey.LOGIN_ASSISTANCE to AssistanceActivity::class.java,
            NavigationKey.LOGIN_LEGAL_INFO to LegalActivity::class.java,
            NavigationKey.LOST_IDENTIFIER_MAIN to ForgotCredentialsActivity::class.java,
            NavigationKey.LOST_PASSWORD_MAIN to ForgotCredentialsActivity::class.java,
            NavigationKey.RESET_PASSWORD_WITH_SECURPASS to ForgotPasswordWithSecurPassActivity::class.java,
            NavigationKey.DPW_FOR_PROTECTED_USERS to DpwForProtectedUsersWebviewActivity::class.java,
        )

        // associateWith creates one entry per URL key, so the two keys give a two-entry map with
        // identical values.
        loginConfig = ModuleConfiguration(
            name = "login",
            title = StringResources.fromResource(LoginStrings.loginModule),
            featureMap = featureFlags,
            navigation = activityMapping,
            // The URLs arrive with the digital parameters.
            technicalParams = urlKeys.associateWith { "" },
        )
    }

    /**
     * Every call returns the same instance that was built in init.
     */
    @JvmStatic
    fun getLoginConfig(): ModuleConfiguration = loginConfig
}
