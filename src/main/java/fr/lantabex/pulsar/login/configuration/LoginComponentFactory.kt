/*
 * Builds a LoginUseCase for Koin. As a function of a Scope and a ParametersHolder, it can be given
 * as a definition lambda. Each call resolves the collaborators from the given scope and passes
 * them to the constructor by name. The brand string comes from Android resources; every other
 * input comes from the scope's definitions, so a missing definition makes the call fail.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.ActionCallback3
import unnamed.AuthenticationManager
import unnamed.LoginStrings
import unnamed.LoginUseCase
import unnamed.MaintenanceMessages
import unnamed.ProfileFlowLauncher
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.TasSessionManager
import unnamed.EcrIdProvider
import unnamed.UserRepository
import unnamed.UserSessionManager
import unnamed.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

/**
 * Being an object, a single instance serves every definition that refers to it, and it keeps no
 * state between calls.
 */
object LoginComponentFactory : (Scope, ParametersHolder) -> LoginUseCase {

    /**
     * Each scope.get() resolves by the declared type of its variable or parameter, and fails if no
     * definition for that type is reachable from this scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginUseCase {
        val userRepository: UserRepository = scope.get()
        val digitalParameterConfigurer: DigitalParameterConfigurer = scope.get()
        val userSessionManager: UserSessionManager = scope.get()
        val securPassStatusRepository: SecurPassStatusRepository = scope.get()
        val pulsarConfiguration: AppConfiguration = scope.get()
        val biometricAuthenticationManager: BiometricAuthenticationManager = scope.get()
        val authenticationManager: AuthenticationManager = scope.get()
        val profileFlowLauncher: ProfileFlowLauncher = scope.get()
        val tasSessionManager: TasSessionManager = scope.get()
        val schedulerProvider: SchedulerProvider = scope.get()
        val tokenCache2: EcrIdProvider = scope.get()
        val loginFilledAction: ActionCallback3 = scope.get()
        val appCustomInfoProvider: MaintenanceMessages = scope.get()
        // androidContext() needs the Koin application to have been started with an Android
        // context; the brand is the string resource LoginStrings.login_brand_id, not a scope
        // definition.
        val brandId = scope.androidContext().getString(LoginStrings.login_brand_id)
        val logger: AppLogger = scope.get()
        val promoFeatureUseCase: PromoFeatureUseCase = scope.get()
        // Requested with the same type as userRepository, so both are served by the UserRepository
        // definition; whether that gives one instance or two depends on how it is declared.
        val userTokenStore: UserRepository = scope.get()

        // Arguments are passed by name, so the order of the lookups above does not matter; the
        // ones resolved inline take the type of their parameter.
        return LoginUseCase(
            sessionManager = scope.get(),
            userRepository = userRepository,
            digitalParameterManager = digitalParameterConfigurer,
            loginUserManager = userSessionManager,
            identRepository = scope.get(),
            loginRepository = scope.get(),
            securPassRepository = securPassStatusRepository,
            pulsarConf = pulsarConfiguration,
            biometricManager = biometricAuthenticationManager,
            authentSso = authenticationManager,
            loginAuthentProvider = profileFlowLauncher,
            riskAssessmentUseCase = tasSessionManager,
            scheduler = schedulerProvider,
            ecrIdProvider = tokenCache2,
            legacyConfigurationHelper = loginFilledAction,
            maintenanceNoticeManager = appCustomInfoProvider,
            tagManagerDao = scope.get(),
            customerSynthesisViewManager = scope.get(),
            applicationPerformanceManager = logger,
            promoUseCase = promoFeatureUseCase,
            userBapiRepository = userTokenStore,
            brand = brandId,
        )
    }
}
