/*
 * Declares a ValueGetter from ScopedComponent to a Koin Scope whose only members are JVM-static
 * companion helpers that take the instance.
 */
package unnamed

import org.koin.core.scope.Scope

class ScopeProperty : ValueGetter<ScopedComponent, Scope> {

    // Static accessors taking the instance; each one always throws.
    companion object {

        @JvmStatic
        fun getDefinition(property: ScopeProperty): ActionFunction {
            throw NullPointerException()
        }

        @JvmStatic
        fun setScope(property: ScopeProperty, scope: Scope) {
            // The scope argument is never stored.
            throw NullPointerException()
        }

        @JvmStatic
        fun getFactory(property: ScopeProperty): ScopeFactory {
            throw NullPointerException()
        }
    }

}
