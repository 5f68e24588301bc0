/*
 * Fetches promos from the route that the router returns for PromoType.NATIVE_AD. The query params
 * are site code, widget info, client id and consent, plus the analytics params. The current
 * variant decodes a PromoDto and caches it under the widget types joined by commas. The legacy
 * variant decodes a LegacyPromoList and caches it under widgetData.value.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.promo.model.LegacyPromoList
import fr.lantabex.pulsar.comm.promo.model.PromoDto
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class PromoRepository(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: PromoApi
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    fun getPromos(
            siteCode: String,
            userId: String?,
            widgetTypes: List<String>,
            consent: Boolean,
            customerSynthesisPromoData: CustomerSynthesisPromoData
    ): Single<PromoDto> {
        // None of the pairs is null, so listOfNotNull keeps all four. widget_type uses
        // List.toString, so ["a","b"] is sent as "[a, b]". idClient is "" for a null or blank
        // userId, which drops the "null" that toString would give.
        val params = listOfNotNull(
                "siteCode" to siteCode,
                "widget_type" to widgetTypes.toString(),
                "idClient" to (userId
                        .toString()
                        .takeIf { !userId.isNullOrBlank() } ?: ""),
                "clientPersoConsent" to consent.toString()
        ) + customerSynthesisPromoData.toAnalyticsParams()

        // The anonymous TypeReference keeps the generic type at runtime, so Jackson can decode
        // into PromoDto.
        val resource = dataSource
                .getResource(router.getString(PromoType.NATIVE_AD),
                        object : TypeReference<PromoDto>() {},
                        queryParams = params
                )
        // Logs the params and the resolved type name. That second TypeReference is used only for
        // the log text.
        Timber.d("Get resource for uri ${PromoType.NATIVE_AD} with params $params. Return type is " +
                object : TypeReference<PromoDto>() {}.type)
        // The key is order-sensitive: ["a","b"] gives "a,b" and ["b","a"] gives "b,a", so the two
        // are cached separately.
        return resource
                .cached(PromoResourceKey(widgetTypes.toList().joinToString(",")))
    }

    internal fun getLegacyPromos(
            siteCode: String,
            userId: String?,
            widgetData: NativeAdPlacement,
            consent: Boolean,
            customerSynthesisPromoData: CustomerSynthesisPromoData
    ): Single<LegacyPromoList> {
        // Same params as getPromos, except that widgetData.value is sent as is under widgetData.
        val params = listOfNotNull(
                "siteCode" to siteCode,
                "widgetData" to widgetData.value,
                "idClient" to (userId
                        .toString()
                        .takeIf { !userId.isNullOrBlank() } ?: ""),
                "clientPersoConsent" to consent.toString()
        ) + customerSynthesisPromoData.toAnalyticsParams()

        val resource = dataSource
                .getResource(router.getString(PromoType.NATIVE_AD),
                        object : TypeReference<LegacyPromoList>() {},
                        queryParams = params
                )
        Timber.d("Get resource for uri ${PromoType.NATIVE_AD} with params $params. Return type is " +
                object : TypeReference<LegacyPromoList>() {}.type)
        // Calls with the same widgetData.value share one cache key.
        return resource
                .cached(PromoLegacyResourceKey(widgetData.value))
    }
}
