package unnamed

/**
 * Module value whose bindings are all registered by DocumentsBlueModuleDefinition.
 */
val module: DiModule = ModuleBuilder.module {
    DocumentsBlueModuleDefinition.defineDependencies(this)
}
