package unnamed

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.koin.core.component.KoinComponent

/**
 * Uses the component's own scope if it has one, otherwise the root scope of its Koin or the global
 * instance.
 */
@OptIn(KoinInternalApi::class)
public fun ComponentCallbacks.scope(): Scope = when (this) {
    is ScopeProvider -> getScope()
    is KoinScopeOwner -> scope
    is KoinComponent -> getKoin().scopeRegistry.rootScope
    else -> GlobalContext.get().scopeRegistry.rootScope
}
