package unnamed

/**
 * The URL a module's technical parameters give for [key], empty when the module has none.
 */
fun ModuleConfiguration.getUrl(key: TextProvider): String = technicalParams[key].orEmpty()

/**
 * The URL of [key] in the first module that has it among its technical parameters, with [args]
 * put in its %s placeholders; empty when no module has it.
 */
fun AppConfiguration.getUrl(key: TextProvider, vararg args: Any?): String =
    modules.firstNotNullOfOrNull { it.technicalParams[key] }.orEmpty()
        .let { if (args.isEmpty()) it else it.format(*args) }
