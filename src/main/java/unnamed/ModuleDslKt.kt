package unnamed

/**
 * The module is disabled unless enabled is true, and the declaration runs on it before it is
 * returned.
 */
fun koinModule(enabled: Boolean = false, moduleDeclaration: ModuleDeclaration): KoinModule =
    KoinModule(enabled)
        .apply(moduleDeclaration)
