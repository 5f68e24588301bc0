package fr.lantabex.pulsar.promo.ui.newandtips

import unnamed.PromoItem
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoPage
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.ModelSource
import kotlinx.coroutines.rx3.await

class PromoNewsAndTipsViewModel(
    dispatcherProvider: ModelSource,
    private val promoUseCase: PromoFeatureUseCase,
) : BaseViewModel(dispatcherProvider, PromoNewsAndTipsModel.Loading) {

    private var promos: List<PromoItem.PromoNewsAndTips> = emptyList()

    private suspend fun fetchPromos() {
        promos = promoUseCase.getNewsAndTips2(PromoPage.NEWS_AND_TIPS)
            .await()
    }

    fun updatePromoItem(item: PromoItem.PromoNewsAndTips) {
        // Passes the full loaded list, which stays empty until start has fetched.
        promoUseCase.trackPromoView(PromoPage.NEWS_AND_TIPS, item, promos)
    }

    /**
     * Fetch must finish before the state is chosen, and the same loaded list is then passed to
     * dismissPromo and trackPageLoad.
     */
    fun start() {
        action {
            fetchPromos()
            // An empty fetch result yields NoOpListener instead of an empty NewsContent.
            if (promos.isEmpty()) setState(PromoNewsAndTipsModel.NoOpListener)
            else setState(PromoNewsAndTipsModel.NewsContent(promos))
            promos.forEach {
                promoUseCase.dismissPromo(it)
            }
            promoUseCase.trackPageLoad(PromoPage.NEWS_AND_TIPS, promos)
        }
    }

}
