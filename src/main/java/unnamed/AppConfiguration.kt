/*
 * Defines the SDK configuration contract, a holder class that implements it, and the entry
 * function that runs a builder block and returns the built configuration. Navigation is derived on
 * demand: each navigate or createIntent call builds a new ActivityNavigator from the route maps of
 * the modules list at that moment. The many user-parameter and module accessors only read or write
 * the stored properties.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * The SDK configuration that [SdkConfigBuilder] builds (see [pulsarConfig]): servers and routes,
 * authentication, keep-alive, the feature modules, and the parameters of the user of the session.
 * Callers name the user's parameters in several ways (user, userProfile, session(), currentUser...);
 * all are the same. It opens the screens of the navigation keys its modules map.
 */
interface AppConfiguration {
    var environment: EnvironmentConfiguration
    var userParameters: UserParameters
    val authenticationConfig: AuthenticationConfiguration
    val settings: KeepAliveConfiguration
    val modules: List<ModuleConfiguration>
    val listener: CyberSessionState?
    var interceptors: List<Bank>

    /**
     * This is the only alias with a setter; assigning user replaces userParameters, so every other
     * alias returns the new value afterwards.
     */
    var user: UserParameters
        get() = userParameters
        set(value) { userParameters = value }
    val userProfile: UserParameters get() = userParameters
    fun session(): UserParameters = userParameters
    val session: UserParameters get() = userParameters
    fun currentAccount(): UserParameters = userParameters
    val currentUser: UserParameters get() = userParameters
    fun currentUser(): UserParameters = userParameters
    val bank: UserParameters get() = userParameters

    fun modules(): List<ModuleConfiguration> = modules
    val moduleConfigurations: List<ModuleConfiguration> get() = modules
    /**
     * banks returns interceptors, the List<Bank>, not the user parameters that the bank property
     * returns.
     */
    val banks: List<Bank> get() = interceptors

    /**
     * Folds the modules' navigation maps left to right with Map +, so when two modules map the
     * same NavigationKey, the later module's Activity wins; with no modules, the navigator gets an
     * empty map.
     */
    fun navigator(): Navigator = ActivityNavigator(modules.fold(emptyMap<NavigationKey, Class<out Activity>>()) { routes, module -> routes + module.navigation })

    fun createIntent(from: Context, targetKey: NavigationKey, params: NavigationParameters = NavigationParameters()): Intent =
        navigator().prepareIntent(from, targetKey, params)

    /**
     * navigate and navigateTo have the same body; each builds a new navigator and calls its
     * navigateTo.
     */
    fun navigate(activity: Activity, key: NavigationKey, parameters: NavigationParameters = NavigationParameters()) =
        navigator().navigateTo(activity, key, parameters)

    fun navigateTo(activity: Activity, key: NavigationKey, parameters: NavigationParameters = NavigationParameters()) =
        navigator().navigateTo(activity, key, parameters)

    /**
     * One result variant takes a request code and the other an ActivityResultLauncher; both build
     * a new navigator first.
     */
    fun navigateForResult(activity: Activity, key: NavigationKey, requestCode: Int, parameters: NavigationParameters = NavigationParameters()) =
        navigator().navigateForResult(activity, key, requestCode, parameters)

    fun navigateToForResult(activity: Activity, key: NavigationKey, launcher: ActivityResultLauncher<Intent>, parameters: NavigationParameters = NavigationParameters()) =
        navigator().navigateToForResult(activity, key, launcher, parameters)
}

/**
 * Stores the seven values as given; all derived behaviour comes from the interface's default
 * members.
 */
internal class AppConfigurationImpl(
    override var environment: EnvironmentConfiguration,
    override var userParameters: UserParameters,
    override val authenticationConfig: AuthenticationConfiguration,
    override val settings: KeepAliveConfiguration,
    override val modules: List<ModuleConfiguration>,
    override val listener: CyberSessionState?,
    override var interceptors: List<Bank>
) : AppConfiguration

/**
 * Builds the SDK configuration: pulsarConfig { envConfig { ... }; authConfig { ... }; keepAlive { ... }; ... }.
 */
internal fun pulsarConfig(init: SdkConfigBuilder.() -> Unit): AppConfiguration = SdkConfigBuilder().apply(init).build()
