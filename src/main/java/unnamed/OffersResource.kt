/*
 * Fetches the offer catalogue for one brand from six endpoints. Each getter builds its URI from an
 * OffersEndpoint constant and the brand, then asks the data source for an OffersRia through its
 * own Jackson TypeReference. It logs the request and wraps the Single with cached(), keyed by the
 * matching OfferTier. The getters differ only in endpoint, type reference and tier.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement.OffersRia
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * The brand is fixed per instance and applied to every URI this repository builds.
 */
class OffersResource(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: CallbackRequest,
        private val brand: String
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    fun getOffers(): Single<OffersRia> {
        val uri = OffersEndpoint.OFFERS
        // Both parameter lists are empty in all six getters; urlParams also appears in the debug
        // line.
        val urlParams = emptyList<Pair<String, String>>()
        val queryParams = emptyList<Pair<String, String>>()
        // The TypeReference subclass carries OffersRia as its generic argument, so the type
        // survives erasure for deserialization.
        return dataSource.getResource(router.buildUri(uri, brand), OffersTypeRef(), urlParams, queryParams)
            .apply {
                Timber.d("Get resource for uri $uri with params $urlParams. Return type is ${OffersLogTypeRef().type}")
            }
            .cached(OfferTier.OFFERS)
    }

    /**
     * Mirrors getOffers with the OFFERS_ENT endpoint, reference and tier; the Esi, Immp, Ls and
     * Pro getters below follow the same pattern.
     */
    fun getOffersEnt(): Single<OffersRia> {
        val uri = OffersEndpoint.OFFERS_ENT
        val urlParams = emptyList<Pair<String, String>>()
        val queryParams = emptyList<Pair<String, String>>()
        return dataSource.getResource(router.buildUri(uri, brand), OffersEntTypeRef(), urlParams, queryParams)
            .apply {
                Timber.d("Get resource for uri $uri with params $urlParams. Return type is ${OffersEntLogTypeRef().type}")
            }
            .cached(OfferTier.OFFERS_ENT)
    }

    fun getOffersEsi(): Single<OffersRia> {
        val uri = OffersEndpoint.OFFERS_ESI
        val urlParams = emptyList<Pair<String, String>>()
        val queryParams = emptyList<Pair<String, String>>()
        return dataSource.getResource(router.buildUri(uri, brand), OffersEsiTypeRef(), urlParams, queryParams)
            .apply {
                Timber.d("Get resource for uri $uri with params $urlParams. Return type is ${OffersEsiLogTypeRef().type}")
            }
            .cached(OfferTier.OFFERS_ESI)
    }

    fun getOffersImmp(): Single<OffersRia> {
        val uri = OffersEndpoint.OFFERS_IMMP
        val urlParams = emptyList<Pair<String, String>>()
        val queryParams = emptyList<Pair<String, String>>()
        return dataSource.getResource(router.buildUri(uri, brand), OffersImmpTypeRef(), urlParams, queryParams)
            .apply {
                Timber.d("Get resource for uri $uri with params $urlParams. Return type is ${OffersImmpLogTypeRef().type}")
            }
            .cached(OfferTier.OFFERS_IMMP)
    }

    fun getOffersLs(): Single<OffersRia> {
        val uri = OffersEndpoint.OFFERS_LS
        val urlParams = emptyList<Pair<String, String>>()
        val queryParams = emptyList<Pair<String, String>>()
        return dataSource.getResource(router.buildUri(uri, brand), OffersLsTypeRef(), urlParams, queryParams)
            .apply {
                Timber.d("Get resource for uri $uri with params $urlParams. Return type is ${OffersLsLogTypeRef().type}")
            }
            .cached(OfferTier.OFFERS_LS)
    }

    fun getOffersPro(): Single<OffersRia> {
        val uri = OffersEndpoint.OFFERS_PRO
        val urlParams = emptyList<Pair<String, String>>()
        val queryParams = emptyList<Pair<String, String>>()
        return dataSource.getResource(router.buildUri(uri, brand), OffersProTypeRef(), urlParams, queryParams)
            .apply {
                Timber.d("Get resource for uri $uri with params $urlParams. Return type is ${OffersProLogTypeRef().type}")
            }
            .cached(OfferTier.OFFERS_PRO)
    }

    /**
     * Each pair shares the OffersRia type argument; the Log variant is instantiated only to print
     * its type in the debug message.
     */
    class OffersTypeRef : TypeReference<OffersRia>()
    class OffersLogTypeRef : TypeReference<OffersRia>()

    class OffersEntTypeRef : TypeReference<OffersRia>()
    class OffersEntLogTypeRef : TypeReference<OffersRia>()

    class OffersEsiTypeRef : TypeReference<OffersRia>()
    class OffersEsiLogTypeRef : TypeReference<OffersRia>()

    class OffersImmpTypeRef : TypeReference<OffersRia>()
    class OffersImmpLogTypeRef : TypeReference<OffersRia>()

    class OffersLsTypeRef : TypeReference<OffersRia>()
    class OffersLsLogTypeRef : TypeReference<OffersRia>()

    class OffersProTypeRef : TypeReference<OffersRia>()
    class OffersProLogTypeRef : TypeReference<OffersRia>()
}
