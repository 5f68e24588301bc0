/*
 * Asks the registry to drop each resource whose scope equals the given scope.
 */
package fr.lantabex.pulsar.comm.cache

import unnamed.CacheScope
import unnamed.ResourceRegistry

fun ResourceRegistry.removeEntriesForScope(scope: CacheScope) {
	removeResourcesIf { removedResource -> removedResource.getScope() == scope }
}
