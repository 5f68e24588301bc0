/*
 * Loads promotional content for three kinds (native ads, news, news and tips) from one repository
 * call and turns the raw entities into display items through a delegate per kind. Each public
 * getter passes a feature list to fetchFeatures, which lets every requested feature's delegate
 * refresh from its own entity type. The getter then maps the same raw list to the items it
 * returns. Tracking and dismissal calls are routed by feature and item type to the matching
 * delegate. A failed fetch, or a configuration that turns promos off, gives an empty list instead
 * of an error.
 */
package fr.lantabex.pulsar.promo.domain.usecase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import unnamed.isChangelogEnabled
import unnamed.isNativeAdEnabled
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.PromoEntityNews
import unnamed.PromoItem
import unnamed.PromoNativeAd
import unnamed.PromoNewsAndTipsEntity
import unnamed.PromoRepository2

class PromoFeatureUseCase constructor(
  private val pulsarConf: AppConfiguration,
  private val promoRepository: PromoRepository2,
  private val promoNativeAdDelegate: NativeAdPromoUseCase,
  private val promoNewsDelegate: NewsPromoUseCase,
  private val promoNewsAndTipsDelegate: NewsAndTipsPromoUseCase
) {

  fun getNews(feature: PromoFeature.News): Single<List<PromoItem.PromoNews>> {
    // The native-ad feature is fetched as well, so its delegate is refreshed too, but only news
    // entities are built into the result.
    return fetchFeatures(listOf(feature, PromoFeature.PromoFeatureNativeAd()))
      .map {
        promoNewsDelegate.buildPromos(it.filterIsInstance<PromoEntityNews>(), feature)
      }
  }

  fun getNewsAndTips(feature: PromoFeature.NewsAndTips): Single<List<PromoItem.PromoNewsAndTips>> {
    return fetchFeatures(listOf(feature))
      .map { promoNewsAndTipsDelegate.buildPromos(it.filterIsInstance<PromoNewsAndTipsEntity>(), feature) }
  }

  fun getPromoAndNews(featureNativeAd: PromoFeature.PromoFeatureNativeAd, featureNews: PromoFeature.News): Single<List<PromoItem>> {
    return fetchFeatures(listOf(featureNativeAd, featureNews))
      .map { list ->
        val newsPromos = promoNewsDelegate.buildPromos(list.filterIsInstance<PromoEntityNews>(), featureNews)
          // add the nativeAds promos
        val nativeAdPromos = promoNativeAdDelegate.buildPromos(list.filterIsInstance<PromoNativeAd>(), featureNativeAd)

        // News items come first, then native-ad items, in one mixed list.
        newsPromos + nativeAdPromos
      }
  }

  fun getPromos(feature: PromoFeature.PromoFeatureNativeAd): Single<List<PromoItem.Promo>> {
    // The news feature is fetched alongside, so the news delegate is refreshed even though only
    // native-ad items are returned.
    return fetchFeatures(listOf(feature, PromoFeature.News()))
      .map { items ->
          promoNativeAdDelegate.buildPromos(items.filterIsInstance<PromoNativeAd>(), feature)
      }
  }

  fun trackPromoView(feature: PromoFeature, promo: PromoItem, promos: List<PromoItem>) {
    // The feature and the item must be of the same kind. A mismatched pair falls through every
    // branch and is ignored. Only the items of that kind are passed on as context.
    if (feature is PromoFeature.PromoFeatureNativeAd && promo is PromoItem.Promo) {
      promoNativeAdDelegate.handlePromoImpression(feature, promo, promos.filterIsInstance<PromoItem.Promo>())
    } else if (feature is PromoFeature.News && promo is PromoItem.PromoNews) {
      promoNewsDelegate.handlePromoImpression(feature, promo,promos.filterIsInstance<PromoItem.PromoNews>())
    } else if (feature is PromoFeature.NewsAndTips && promo is PromoItem.PromoNewsAndTips) {
      promoNewsAndTipsDelegate.handlePromoImpression(feature, promo,promos.filterIsInstance<PromoItem.PromoNewsAndTips>())
    }
  }

  fun dismissPromo(promo: PromoItem) {
    when (promo) {
      is PromoItem.Promo -> promoNativeAdDelegate.dismissPromo(promo)
      is PromoItem.PromoNews -> promoNewsDelegate.dismissPromo(promo)
      is PromoItem.PromoNewsAndTips -> promoNewsAndTipsDelegate.dismissPromo(promo)
    }
  }

  /**
   * A feature of any other type sends no tag. The extra key/value pairs are spread unchanged into
   * the delegate call.
   */
  fun trackPageLoad(feature: PromoFeature, promos: List<PromoItem>, vararg arguments: Pair<String,String>) {
    if (feature is PromoFeature.PromoFeatureNativeAd) {
      promoNativeAdDelegate.sendPageLoadTag(feature, promos.filterIsInstance<PromoItem.Promo>(), *arguments)
    } else if (feature is PromoFeature.News) {
      promoNewsDelegate.sendPageLoadTag(feature, promos.filterIsInstance<PromoItem.PromoNews>(), *arguments)
    } else if (feature is PromoFeature.NewsAndTips){
      promoNewsAndTipsDelegate.sendPageLoadTag(feature, promos.filterIsInstance<PromoItem.PromoNewsAndTips>(), *arguments)
    }
  }

  private fun fetchFeatures(features: List<PromoFeature>) : Single<List<Any>> {
    return fetchPromos(features) {
      // Features are handled in list order, and each delegate gets only its own entity type from
      // the shared list. This runs inside doOnSuccess, so it completes before the getter's map
      // sees the data.
      features.forEach { feature ->
        when (feature) {
          is PromoFeature.PromoFeatureNativeAd -> {
            val filterIsInstance = it.filterIsInstance<PromoNativeAd>()
            promoNativeAdDelegate.refreshNews(filterIsInstance, feature)
          }
            is PromoFeature.News -> {
              promoNewsDelegate.refreshNews(it.filterIsInstance<PromoEntityNews>(), feature)
          }
            is PromoFeature.NewsAndTips -> {
              promoNewsAndTipsDelegate.refreshNews(
                  it.filterIsInstance<PromoNewsAndTipsEntity>(),
                  feature
              )
          }
        }
      }
    }
  }

  private fun fetchPromos(
    features: List<PromoFeature>,
    block: (List<Any>) -> Unit
  ): Single<List<Any>> {
    return if (pulsarConf.isNativeAdEnabled()) {
      promoRepository.getPromos(!pulsarConf.isChangelogEnabled(), features)
        .doOnSuccess(PromoFetchCallback(block))
        .onErrorReturn {
          Timber.d("Promos $features couldn't be fetched")
            emptyList()
        }
    } else {
      Timber.d("AutoPromo $features is deactivated")
      // With promos off, the repository is never called and no delegate is refreshed.
      Single.just(emptyList())
    }
  }

  /**
   * Wraps the refresh lambda as an RxJava Consumer and logs the raw fetched list before running
   * it.
   */
  private class PromoFetchCallback(private val block: (List<Any>) -> Unit) : Consumer<List<Any>> {
    override fun accept(t: List<Any>) {
      onPromosFetched(t)
    }

    fun onPromosFetched(t: List<Any>) {
      Timber.d("Promos have been fetched: $t")
      block(t)
    }
  }

}
