package unnamed

/**
 * Scope registrar generic convention.
 *
 * The aim is to have a declaration of the module to put inside objects that have access to the scope.
 */
fun interface ScopeRegistrar {
    /**
     * Implementations declare their modules with the given scope as receiver.
     */
    fun org.koin.core.scope.Scope.declareModules()
}
