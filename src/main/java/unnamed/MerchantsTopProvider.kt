/*
 * Fetches the top merchants for a period. It posts a filter-and-options request to the
 * MERCHANTS_TOP endpoint and wraps the result with withCache under a key built from both period
 * bounds. Every call builds fresh options that include totals, exclude unmapped merchants and
 * limit the response to a fixed comma-separated field list.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantsTopFilterMeniga
import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantsTopOptionsRequestMeniga
import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantsTopRequestMeniga
import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantsTopResultMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Single

class MerchantsTopProvider(
	cacheManager: ResourceRegistry,
	router: Router,
	dataSource: DataSource
) : CachedResourceRepository<MenigaResource>(cacheManager, router, dataSource) {

	/**
	 * This is a getter, not a stored value, so a new options object is built on every access.
	 */
	private val buildTopOptions: MerchantsTopOptionsRequestMeniga
		get() {
			val properties = arrayOf(
				"totalNettoAmount",
				"merchantId",
				"text",
				"nettoAmount",
				"customAttributes",
				"transactionCount")
			val displayProperties = properties.joinToString(separator = ",")
			return MerchantsTopOptionsRequestMeniga(
				includeTotals = true,
				includeUnMappedMerchants = false,
				fields = displayProperties
			)
		}

	fun fetchTopMerchants(periodFrom: String, periodTo: String): Single<MerchantsTopResultMeniga> {
		val filter = MerchantsTopFilterMeniga(periodFrom = periodFrom, periodTo = periodTo)
		val root = MerchantsTopRequestMeniga(transactionFilter = filter, options = buildTopOptions)
		val action = EndpointId.MERCHANTS_TOP

		return withCache(
			dataSource.postResource(
				router.uriFor(action),
				MerchantsTopResultType(),
				root,
				listOf(TransactionFilterPresets.userProfileFilter),
				emptyList()
			),
			CoachMerchantsTopKey(periodFrom, periodTo)
		)
	}

	/**
	 * Subclassing TypeReference keeps the generic result type available at runtime for
	 * deserialization.
	 */
	class MerchantsTopResultType : TypeReference<MerchantsTopResultMeniga>()

}
