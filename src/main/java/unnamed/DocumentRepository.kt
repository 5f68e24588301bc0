/*
 * Loads documents and folder data from routed REST resources and caches each result under its own
 * DocumentCacheKey. Each getter resolves a module code to a URI and requests the resource with a
 * Jackson type token. It then wraps the resource in the cache and turns any error into an empty
 * fallback. invalidateDocuments removes cached entries whose key is a DocumentCacheKey.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematInfo
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematsInfo

import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class DocumentRepository(
	cacheManager: ResourceRegistry,
	router: Router,
	dataSource: RestResourceClient<RestStatusAware>
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

	/**
	 * Errors are swallowed here: callers of getDocuments get an empty list, not a failure.
	 */
	private fun emptyListOnError(it: Throwable): List<DematInfo> {
		return emptyList()
	}

	private fun dematsInfoOnError(it: Throwable): DematsInfo {
		return DematsInfo()
	}

	fun getDocuments(): Single<List<DematInfo>> {
		val moduleCode = ModuleCode.GDD
		val queryParams: List<Pair<String, String>> = emptyList()
		val resource = dataSource.getResource(router.resolve(moduleCode), DocumentsTypeRef(), queryParams, emptyList())
		// The logged return type token declares the same type as the token used for the request.
		Timber.d("Get resource for uri $moduleCode with params $queryParams. Return type is ${DocumentsReturnTypeRef().type}")
		return resource
			.cached(DocumentCacheKey.DOCUMENTS)
			.map(EmbeddedItemsExtractor)
			.onErrorReturn(::emptyListOnError)
	}

	fun getFoldersAndDocuments(): Single<DematsInfo> {
		val moduleCode = ModuleCode.DDD
		val queryParams: List<Pair<String, String>> = emptyList()
		val resource = dataSource.getResource(router.resolve(moduleCode), DematsInfoTypeRef(), queryParams, emptyList())
		Timber.d("Get resource for uri $moduleCode with params $queryParams. Return type is ${DematsInfoReturnTypeRef().type}")
		return resource
			.cached(DocumentCacheKey.FOLDERS_AND_DOCUMENTS)
			.onErrorReturn(::dematsInfoOnError)
	}

	/**
	 * Removes every cached entry matched by IsDocumentEntry, which covers both document keys.
	 */
	fun invalidateDocuments() {
		cacheManager.removeResourcesIf(IsDocumentEntry)
	}

}
