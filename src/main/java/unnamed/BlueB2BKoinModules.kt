package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules BlueB2BApp registers under these names: the feature modules that nothing else
 * registers (intraday accounts, coach, Google services, smart withdrawal, profile) and the modules
 * of the SDK Blue registry.
 */
val coreModule: Module = module {}

val mainModule: Module = appModules

val featureModule: Module = getCoachModule()

val registryModule: List<Module> = koinModules

val commonModule: Module = appModules2

val paymentModule: Module = securPassKoinModule

val uiModule: Module = getAppModule()
