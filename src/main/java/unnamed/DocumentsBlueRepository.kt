/*
 * Reads document contract and eligibility data through the REST client and wraps each response
 * with the inherited cached call under a fixed key. The contract read posts a fixed body. Both
 * eligibility reads GET the ModuleCode.EDOC path and share the BLUE_EDOC_ELIGIBILITY key, and each
 * reduces the same payload to a single Boolean through its nested filter object.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents.DocumentsBlueContractTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents.DocumentsBlueEligibilityWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents.DocumentsBlueElementContractWapi
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class DocumentsBlueRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: RestResourceClient<RestStatusAware>
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * Jackson type token that keeps the generic payload type at runtime, so the client can
     * deserialize into it.
     */
    class ElementContractTypeReference : TypeReference<DocumentsBlueElementContractWapi>()

    fun fetchElementContracts(): Single<DocumentsBlueElementContractWapi> {
        val uri = ModuleCode.CONTRACT
        val body = DocumentsBlueContractTypeWapi("02", "INT")
        val variables = emptyList<Pair<String, String>>()
        /**
         * With no path variables and no query parameters, every call hits the same URI with the
         * same body.
         */
        val parameters = emptyList<Pair<String, String>>()
        val returnType = ElementContractTypeReference()

        val resource = dataSource.postResource(router.buildPath(uri), returnType, body, variables, parameters)

        /**
         * The contract cache key is separate from the one the eligibility reads use.
         */
        return resource.cached(WapiCacheKey.BLUE_EDOC_CONTRACT)
    }

    class EligibilityResultTypeReference : TypeReference<DocumentsBlueEligibilityWapi>()

    class EligibilityFetchTypeReference : TypeReference<DocumentsBlueEligibilityWapi>()

    object TopEmailFilter {
        fun isEmailEnabled(it: DocumentsBlueEligibilityWapi): Boolean {
            // A null topEmail counts as disabled.
            return it.topEmail ?: false
        }
    }

    fun fetchEmailEligibility(): Single<Boolean> {
        val path = ModuleCode.EDOC
        val variables = emptyList<Pair<String, String>>()
        val parameters = emptyList<Pair<String, String>>()
        val returnType = EligibilityFetchTypeReference()

        val source = dataSource.getResource(router.buildPath(path), returnType, variables, parameters).also {
            // Logs at debug level; the type it prints comes from a separate reference that names
            // the same payload class.
            Timber.d("Get resource for uri $path with params $variables. Return type is ${EligibilityResultTypeReference().type}")
        }

        // Uses the same cache key as fetchEdocEligibility.
        val cachedSource = source.cached(WapiCacheKey.BLUE_EDOC_ELIGIBILITY)

        return cachedSource.map { TopEmailFilter.isEmailEnabled(it) }
    }

    object TopEligibleFilter {
        fun isEligible(it: DocumentsBlueEligibilityWapi): Boolean {
            // True only when topEligible is true and topAbonne is exactly false: (true, false)
            // gives true, (true, null) gives false, and (null, false) gives false.
            return (it.topEligible ?: false) && (it.topAbonne == false)
        }
    }

    class EligibilityListTypeReference : TypeReference<DocumentsBlueEligibilityWapi>()

    class EligibilityReturnTypeReference : TypeReference<DocumentsBlueEligibilityWapi>()

    fun fetchEdocEligibility(): Single<Boolean> {
        val path = ModuleCode.EDOC
        val variables = emptyList<Pair<String, String>>()
        val parameters = emptyList<Pair<String, String>>()
        val returnType = EligibilityListTypeReference()

        val source = dataSource.getResource(router.buildPath(path), returnType, variables, parameters).also {
            Timber.d("Get resource for uri $path with params $variables. Return type is ${EligibilityReturnTypeReference().type}")
        }

        val cachedSource = source.cached(WapiCacheKey.BLUE_EDOC_ELIGIBILITY)

        return cachedSource.map { TopEligibleFilter.isEligible(it) }
    }

    /** Drops the cached resource under the key, so the next read fetches it again. */
    fun evict(key: SessionState) = invalidate(key)

    companion object
}
