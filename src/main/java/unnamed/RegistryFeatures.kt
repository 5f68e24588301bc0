package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/*
 * What ModuleRegistry.kt names and no other file holds.
 * The budget, messaging, payments and enrollment features of the SDK registry have no screen, flag
 * or definition in this application: each is a module of its name with no feature, and an empty
 * Koin module.
 */
val budgetFeature = ModuleConfiguration(name = "budget", featureMap = emptyMap<Titled, Boolean>())
val messagingFeature = ModuleConfiguration(name = "messaging", featureMap = emptyMap<Titled, Boolean>())
val paymentsFeature = ModuleConfiguration(name = "payments", featureMap = emptyMap<Titled, Boolean>())
val enrollmentFeature = ModuleConfiguration(name = "enrollment", featureMap = emptyMap<Titled, Boolean>())

val budgetModule: Module = module {}
val messagingModule: Module = module {}
val paymentsModule: Module = module {}
val enrollmentModule: Module = module {}

/** Brand settings of the registry; this application sets none. */
class BrandSettings

/** The common resource table is the module endpoint table; this application has no table of its own. */
val commonResources: Map<TextSource, String> get() = urls
val proResources: Map<TextSource, String> = emptyMap()

/** Later tables win on a key both hold. */
fun mergeResources(vararg tables: Map<TextSource, String>): Map<TextSource, String> =
    tables.fold(emptyMap()) { merged, table -> merged + table }

/** The feature modules whose flags configureFeatures sets, found by name. */
fun AppConfiguration.loginFeature(): ModuleConfiguration = LoginFeatureConfig.findLoginConfig(this)

fun AppConfiguration.contactFeature(): ModuleConfiguration = modules.first { it.name == "contact" }

fun AppConfiguration.extraMenuFeature(): ModuleConfiguration = modules.first { it.name == ExtraMenuFeatures.extraMenu.name }

fun AppConfiguration.transferFeature(): ModuleConfiguration = modules.first { it.name == "transfer" }

fun AppConfiguration.settingsFeature(): ModuleConfiguration = settingsSection

fun AppConfiguration.profileFeature(): ModuleConfiguration = modules.first { it.name == "profile-b2b" }

/**
 * What the application configuration (EnvConfiguration) takes from this registry: the module
 * endpoint table as route headers, the session listener, the feature modules added after the
 * providers' ones, and the feature flags this application switches.
 */
object ModuleRegistry {
    val headers: Map<TextSource, String> get() = resourceUrls
    val listener: CyberSessionState = CyberLegacyContext()
    val fallbacks: List<ModuleConfiguration> get() = featureModules
    fun applyFeatureFlags(configuration: AppConfiguration) = configuration.configureFeatures()
}
