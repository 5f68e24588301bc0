package unnamed

/**
 * Loader for [DiModule] dependencies.
 */
class ModuleLoader private constructor() {

    val registry: ScopeFactory = ScopeFactory()
    /**
     * This is never reassigned here, so modules are always registered with strict set to true.
     */
    private var strict = true

    /**
     * Sets the logger used during DI initialization.
     */
    fun withLogger(logger: LevelLogger) = apply {
        registry.useLogger(logger)
    }

    /**
     * Populates the DI registry with [modules].
     */
    fun load(modules: List<DiModule>): ModuleLoader {
        val logger = registry.logger
        val level = LogLevel.INFO
        // Timing and the definition count are only computed when INFO is enabled. Both branches
        // register the modules the same way.
        if (logger.isAt(level)) {
            val start = NanoClock.now()
            registerModules(modules)
            val end = NanoClock.now()

            // Converts nanoseconds to milliseconds as a Double, so 2_500_000 ns gives 2.5 ms.
            val durationInMs = Pair(Unit, (end - start) / 1E06).second

            val count = registry.instances.size()
            registry.logger.log(level, "loaded $count definitions in $durationInMs ms")
        } else {
            registerModules(modules)
        }

        return this
    }

    /**
     * Populates the DI registry with [modules].
     */
    fun loadAll(vararg modules: DiModule): ModuleLoader {
        return load(modules.toList())
    }

    private fun registerModules(modules: List<DiModule>){
        registry.loadModules(modules, strict)
    }

    fun clear(){
        registry.close()
    }

    companion object {
        /**
         * Creates an empty [ModuleLoader].
         */
        fun create(): ModuleLoader = ModuleLoader()
    }
}
