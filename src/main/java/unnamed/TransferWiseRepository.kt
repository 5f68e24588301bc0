/*
 * Fetches transfer currency and FAQ data through the router and data source. Each call builds its
 * URI from a resource constant and requests the data with empty parameters. It logs the request,
 * then returns a Single. Only the currency result is wrapped for caching.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.currencies.CurrenciesTransferWiseRia
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.faq.FaqTransferWiseRia
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class TransferWiseRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: CallbackRequest
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    fun fetchCurrencies(): Single<CurrenciesTransferWiseRia> {

        val uri = TransferResource.TRANSFER_WISE_CURRENCIES
        val params = emptyList<Pair<String, String>>()
        val requiredData = emptyList<Pair<String, String>>()

        val result = dataSource
                .getResource(
                        router.buildUri(uri),
                        CurrenciesTypeRef(),
                        params,
                        requiredData
                )
        // The separate log type reference only provides the type name for this debug line; the
        // request uses its own reference.
        Timber.d("Get resource for uri $uri with params $params. Return type is ${CurrenciesLogTypeRef().type}")
        // Currencies are stored under TRANSFER_CURRENCIES_LIST, while the FAQ result is returned
        // without being cached.
        return result.cached(TransferKey.TRANSFER_CURRENCIES_LIST)
    }

    fun fetchFaq(): Single<FaqTransferWiseRia> {
        val uri = TransferResource.TRANSFER_WISE_FAQ_JSON
        val params = emptyList<Pair<String, String>>()
        val requiredData = emptyList<Pair<String, String>>()

        val result = dataSource
                .getResource(
                        router.buildUri(uri),
                        FaqTypeRef(),
                        params,
                        requiredData
                )
        Timber.d("Get resource for uri $uri with params $params. Return type is ${FaqLogTypeRef().type}")
        return result
    }

    /**
     * Anonymous TypeReference subclasses keep the full generic type at runtime so Jackson can
     * deserialize into it.
     */
    private class CurrenciesTypeRef : TypeReference<CurrenciesTransferWiseRia>()
    private class CurrenciesLogTypeRef : TypeReference<CurrenciesTransferWiseRia>()
    private class FaqTypeRef : TypeReference<FaqTransferWiseRia>()
    private class FaqLogTypeRef : TypeReference<FaqTransferWiseRia>()
}
