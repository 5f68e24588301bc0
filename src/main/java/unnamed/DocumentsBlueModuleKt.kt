package unnamed

/**
 * Module value whose bindings are all registered by DocumentsBlueModuleDefinition.
 */
val documentsBlueDiModule: DiModule = ModuleBuilder.module {
    DocumentsBlueModuleDefinition.defineDependencies(this)
}
