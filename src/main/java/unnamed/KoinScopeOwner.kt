/*
 * A Koin component that must also expose a Koin Scope.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.component.KoinComponent

interface KoinScopeOwner : KoinComponent {
    val scope: Scope
}
