/*
 * Loads promotions for the configured bank, either as legacy native ads or as a mix of native ads,
 * news and news-and-tips entities. getPromos resolves the site code, reads the cached customer
 * synthesis and the personalization consent, and picks a user id. It then calls one of the two
 * fetch methods. Mapper objects turn each response into entities, logging and dropping any item
 * whose constructor throws. Any failure in the chain, including a missing site code, ends as an
 * empty list.
 */
package unnamed

import fr.lantabex.pulsar.comm.promo.model.LegacyPromoList
import fr.lantabex.pulsar.comm.promo.model.PromoDto
import fr.lantabex.pulsar.comm.promo.model.PromoNativeAdDto
import fr.lantabex.pulsar.comm.promo.model.PromoNewsAndTipsDto
import fr.lantabex.pulsar.comm.promo.model.PromoNewsDto
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The class holds no mutable state, so each subscription to getPromos reads the cache and the
 * cookies afresh.
 */
class PromoRepository2(
    private val promoApi: PromoRepository,
    private val cookieConsentManager: CookieConsentManager,
    private val configuration: AppConfiguration,
    private val customerSynthesisPreferencesWrapper: CustomerSynthesisCache
) {

    private fun fetchPromos(
        features: List<PromoFeature>,
        siteCode: String,
        userId: String?,
        cookieConsent: Boolean,
        data: CustomerSynthesisPromoData
    ): Single<List<Any>> {
        // Features are sent as their section names. The result lists native ads first, then news,
        // then news-and-tips.
        return promoApi
            .getPromos(
                siteCode,
                userId,
                features.toFeatureNames(),
                cookieConsent,
                data
            )
            .map(PromoDtoMapper)
    }

    /**
     * Récupère les promos au format legacy
     *
     * @param siteCode code de la banque
     * @param userId id de l'utilisateur
     *
     * @return promos format legacy
     */
    private fun fetchLegacyPromos(
        siteCode: String,
        userId: String?,
        cookieConsent: Boolean,
        data: CustomerSynthesisPromoData
    ): Single<List<PromoNativeAd>> {
        // The placement is always NATIVE_AD. LegacyPromoMapper builds each entry with true as the
        // second argument, where toNativeAd passes false.
        return promoApi
            .getLegacyPromos(
                siteCode,
                userId,
                NativeAdPlacement.NATIVE_AD,
                cookieConsent,
                data
            )
            .map(LegacyPromoMapper)
    }

    /**
     * Without a site code for the configured bank, a Throwable is passed to Single.error instead.
     */
    private fun fetchSiteCode(): Single<String> = configuration.findBankByCode()?.siteCode?.let { Single.just(it) }
        ?: Single.error(Throwable("sitecodes does not contains the provided bank code"))

    /**
     * Only the non-legacy path uses features. The Single never signals an error, because
     * onErrorReturn also covers mapper exceptions.
     */
    fun getPromos(
        legacy: Boolean,
        features: List<PromoFeature>
    ): Single<List<Any>> = fetchSiteCode()
        .flatMap { siteCode ->
            val customerSynthesis =
                customerSynthesisPreferencesWrapper.cachedResponse?.customerSynthesisView
            val subscriberInformations = customerSynthesis?.subscriberInformations
            // The consent lookup can yield null for a missing PERSONALIZATION entry, hence
            // orFalse.
            val cookieConsent = cookieConsentManager.getCookies()[AdCategory.PERSONALIZATION].orFalse()
            val promoData =
                CustomerSynthesisPromoData(subscriberInformations)
            // The tracking id is only used when there are no subscriber informations at all
            val userId = if (subscriberInformations != null) {
                // If subscriber informations exist but subscriberId is null, userId stays null and
                // the tracking id is not used.
                subscriberInformations.subscriberId?.id
            } else {
                configuration.userParameters.trackingId
            }

            if (legacy) {
                fetchLegacyPromos(siteCode, userId, cookieConsent, promoData)
            } else {
                fetchPromos(features, siteCode, userId, cookieConsent, promoData)
            }
        }
        .onErrorReturn { emptyList() }

    /**
     * Null sections are skipped, and items whose conversion fails are dropped. For example, two
     * native ads (one invalid) and three news give four items: one ad, then three news.
     */
    private object PromoDtoMapper : Function<PromoDto, List<Any>> {

        override fun apply(promo: PromoDto): List<Any> {
            return mutableListOf<Any>().apply {
                promo.nativeAd?.mapNotNull { toNativeAd(it) }?.let { this.addAll(it) }
                promo.news?.mapNotNull { toNews(it) }?.let  { this.addAll(it) }
                promo.newsAndTips?.mapNotNull { toNewsAndTips(it) }?.let  { this.addAll(it) }
            }
        }
    }

    private object LegacyPromoMapper : Function<LegacyPromoList, List<PromoNativeAd>> {
        override fun apply(promos: LegacyPromoList): List<PromoNativeAd> {
            val result = mutableListOf<PromoNativeAd>()

            // Each entry is built on its own. An exception is logged and skips only that entry, so
            // one bad promo does not fail the whole list.
            for (promo in promos) {
                val nativeAd = try {
                    PromoNativeAd(promo, true)
                } catch (e: Exception) {
                    Timber.e("PromoNativeAd error ${e.message}")
                    null
                }
                if (nativeAd != null) {
                    result.add(nativeAd)
                }
            }

            return result
        }
    }
}

/** The section names the promo service expects, one per requested feature. */
private fun List<PromoFeature>.toFeatureNames(): List<String> = map { it.section().value }

/** A native ad the entity rejects (a mandatory field missing) is dropped. */
private fun toNativeAd(dto: PromoNativeAdDto): PromoNativeAd? = runCatching { PromoNativeAd(dto, false) }
    .onFailure { Timber.e("PromoNativeAd error ${it.message}") }.getOrNull()

private fun toNews(dto: PromoNewsDto): PromoEntityNews? = runCatching { PromoEntityNews(dto) }
    .onFailure { Timber.e("PromoEntityNews error ${it.message}") }.getOrNull()

private fun toNewsAndTips(dto: PromoNewsAndTipsDto): PromoNewsAndTipsEntity? = runCatching { PromoNewsAndTipsEntity(dto) }
    .onFailure { Timber.e("PromoNewsAndTipsEntity error ${it.message}") }.getOrNull()
