package unnamed

import org.koin.core.module.Module

/**
 * Module value whose bindings are all registered by DocumentsBlueModuleDefinition.
 */
val documentsBlueDiModule: DiModule = ModuleBuilder.module {
    DocumentsBlueModuleDefinition.defineDependencies(this)
}
