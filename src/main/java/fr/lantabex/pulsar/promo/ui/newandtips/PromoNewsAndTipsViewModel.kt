/*
 * Fetches the news-and-tips promos once through the use case and keeps them in the promos field.
 * It then publishes either Error or NewsContent, dismisses each promo and reports the page load.
 * updatePromoItem reuses the stored list for view tracking, so it sees whatever start last
 * fetched.
 */
package fr.lantabex.pulsar.promo.ui.newandtips

import unnamed.PromoItem
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature
import unnamed.PromoContent
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.ModelSource
import kotlinx.coroutines.rx3.await

class PromoNewsAndTipsViewModel(
    dispatcherProvider: ModelSource,
    private val promoUseCase: PromoFeatureUseCase,
) : BaseViewModel(dispatcherProvider, PromoContent.Init) {

    /**
     * Stays empty until start's fetch completes, so an earlier updatePromoItem call passes an
     * empty list to trackPromoView.
     */
    private var promos: List<PromoItem.PromoNewsAndTips> = emptyList()

    private suspend fun fetchPromos() {
        promos = promoUseCase.getNewsAndTips(PromoFeature.NewsAndTips)
            .await()
    }

    fun updatePromoItem(item: PromoItem.PromoNewsAndTips) {
        promoUseCase.trackPromoView(PromoFeature.NewsAndTips, item, promos)
    }

    fun start() {
        action {
            fetchPromos()
            // An empty fetch result yields Error instead of an empty NewsContent.
            if (promos.isEmpty()) setState(PromoContent.Error)
            else setState(PromoContent.NewsContent(promos))
            // Runs after the state is set; with an empty list nothing is dismissed, but the page
            // load is still tracked.
            promos.forEach {
                promoUseCase.dismissPromo(it)
            }
            promoUseCase.trackPageLoad(PromoFeature.NewsAndTips, promos)
        }
    }

}
