package unnamed

import org.koin.core.registry.ScopeRegistry

/**
 * Scope registrar generic convention.
 *
 * The aim is to have a declaration of the module to put inside objects that have access to the scope.
 */
fun interface ScopeRegistrar {
    /**
     * Implementations declare their modules with the given scope as receiver.
     */
    fun ScopeRegistry.koin.core.scope.a.declareModules()
}
