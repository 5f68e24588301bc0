package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * The SDK configuration that [SdkConfigBuilder] builds (see [pulsarConfig]): servers and routes,
 * authentication, keep-alive, the feature modules, and the parameters of the user of the session.
 * Callers name the user's parameters in several ways (user, userProfile, session()); all are the same.
 */
interface AppConfiguration {
    var environment: EnvironmentConfiguration
    var userParameters: UserParameters
    val authenticationConfig: AuthenticationConfiguration
    val settings: KeepAliveConfiguration
    val modules: List<ModuleConfiguration>
    val listener: CyberSessionState?
    val interceptors: List<Bank>

    var user: UserParameters
        get() = userParameters
        set(value) { userParameters = value }
    val userProfile: UserParameters get() = userParameters
    fun session(): UserParameters = userParameters

    fun modules(): List<ModuleConfiguration> = modules
    val moduleConfigurations: List<ModuleConfiguration> get() = modules
    val banks: List<Bank> get() = interceptors
}

internal class AppConfigurationImpl(
    override var environment: EnvironmentConfiguration,
    override var userParameters: UserParameters,
    override val authenticationConfig: AuthenticationConfiguration,
    override val settings: KeepAliveConfiguration,
    override val modules: List<ModuleConfiguration>,
    override val listener: CyberSessionState?,
    override val interceptors: List<Bank>
) : AppConfiguration

/**
 * Builds the SDK configuration: pulsarConfig { configureEnvironment { ... }; configureAuthentication { ... }; ... }.
 */
internal fun pulsarConfig(init: SdkConfigBuilder.() -> Unit): AppConfiguration = SdkConfigBuilder().apply(init).build()
