/*
 * Keeps a set of scope qualifiers and a map of scopes, both seeded with a root scope at
 * construction. Loading modules only adds their qualifiers. closeScope drops the scope's instances
 * through the factory's instance registry and removes its map entry.
 */
package unnamed

import org.koin.core.scope.Scope

class ScopeRegistry(private val koin: ScopeFactory) {
	private val scopeIds = HashSet<Qualifier>()
	private val scopesById = PlatformTools.createMap<String, Scope>()

	val rootScope = Scope(ROOT_QUALIFIER, "_root_", true, koin)

	init {
		// Always register the root scope
		scopeIds.add(rootScope.j())
		scopesById[rootScope.g()] = rootScope
	}

	fun closeScope(scope: Scope) {
		koin.instanceRegistry.dropScopeInstances(scope)
		scopesById.remove(scope.g())
	}

	fun loadModules(modules: Set<KoinModule>) {
		modules.forEach { module ->
			registerModuleScopes(module)
		}
	}

	private fun registerModuleScopes(module: KoinModule) {
		scopeIds.addAll(module.scopeQualifiers)
	}

	companion object {

		private val ROOT_QUALIFIER = Qualifiers
        .named("_root_")


		fun getRootQualifier(): TextValue = ROOT_QUALIFIER
	}

}
