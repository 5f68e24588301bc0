/*
 * Extension property that gives a ScopedComponent the scope LifecycleScopes returns for its
 * lifecycle.
 */
package unnamed

val ScopedComponent.lifecycleScope: LifecycleBoundScope get() = LifecycleScopes.scopeOf(lifecycle)
