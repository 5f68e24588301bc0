package unnamed

import unnamed.KoinComponent
import org.koin.core.scope.Scope

/**
 * Implementers must supply a Koin Scope in addition to being a KoinComponent.
 */
interface KoinScopeOwner : KoinComponent {
    val scope: Scope
}
