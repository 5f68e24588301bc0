/*
 * Exposes a Koin Scope that callers resolve dependencies from.
 */
package unnamed

import org.koin.core.scope.Scope

interface ScopeProvider {

    fun getScope(): Scope
}
