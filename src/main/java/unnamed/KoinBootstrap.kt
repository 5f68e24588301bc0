/*
 * Thin wrappers that start Koin and load modules through the platform default context, so later
 * loads reach the application startApplication created.
 */
package unnamed

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTools

fun loadModule(module: Module) {
    KoinPlatformTools.defaultContext().loadKoinModules(module)
}

fun loadModules(modules: List<Module>) {
    KoinPlatformTools.defaultContext().loadKoinModules(modules)
}

fun startApplication(appDeclaration: (KoinApplication) -> Unit): KoinApplication {
    return KoinPlatformTools.defaultContext().startKoin(appDeclaration)
}
