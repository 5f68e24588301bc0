package unnamed

import org.koin.core.module.Module

/**
 * Module value whose bindings are all registered by DocumentsBlueModuleDefinition.
 */
val module: DiModule = ModuleBuilder.module {
    DocumentsBlueModuleDefinition.defineDependencies(this)
}
