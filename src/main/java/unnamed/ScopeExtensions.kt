package unnamed

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope
import org.koin.core.component.KoinComponent

/**
 * Uses the component's own scope if it has one, otherwise e().c() of its Koin or the global
 * instance.
 */
public fun ComponentCallbacks.scope(): Scope = when (this) {
    is ScopeProvider -> scope
    is KoinScopeOwner -> scope
    is KoinComponent -> getKoin().scopeRegistry.rootScope
    else -> KoinGlobal.instance.get().e().c()
}
